/*
 * Binds the export hub layout's views into typed, final fields: the active-profile label, the
 * toolbar and four format cards. Both inflate overloads end in bind, which looks up each required
 * ID in a fixed order and wraps each card view in its own ViewExportFormatCardBinding. Only after
 * every lookup succeeds does bind call the private constructor. The first ID it cannot find stops
 * the lookup and raises a NullPointerException naming that resource, so no instance is ever built
 * with a null field.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentExportHubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView exportActiveProfile;

  /**
   * Each of the four card fields holds a nested binding made by ViewExportFormatCardBinding.bind
   * from the card view found under its ID, not the card view itself.
   */
  @NonNull
  public final ViewExportFormatCardBinding exportCardFullFhir;

  @NonNull
  public final ViewExportFormatCardBinding exportCardJson;

  @NonNull
  public final ViewExportFormatCardBinding exportCardPruned;

  @NonNull
  public final ViewExportFormatCardBinding exportCardTextLang;

  @NonNull
  public final MaterialToolbar exportToolbar;

  private FragmentExportHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView exportActiveProfile, @NonNull ViewExportFormatCardBinding exportCardFullFhir,
      @NonNull ViewExportFormatCardBinding exportCardJson,
      @NonNull ViewExportFormatCardBinding exportCardPruned,
      @NonNull ViewExportFormatCardBinding exportCardTextLang,
      @NonNull MaterialToolbar exportToolbar) {
    this.rootView = rootView;
    this.exportActiveProfile = exportActiveProfile;
    this.exportCardFullFhir = exportCardFullFhir;
    this.exportCardJson = exportCardJson;
    this.exportCardPruned = exportCardPruned;
    this.exportCardTextLang = exportCardTextLang;
    this.exportToolbar = exportToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportHubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so LayoutInflater returns the layout
    // root rather than the parent while parent still supplies its layout params. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_export_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportHubBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still set to the ID that was not found.
    missingId: {
      id = R.id.export_active_profile;
      TextView exportActiveProfile = ViewBindings.findChildViewById(rootView, id);
      if (exportActiveProfile == null) {
        break missingId;
      }

      id = R.id.export_card_full_fhir;
      View exportCardFullFhir = ViewBindings.findChildViewById(rootView, id);
      if (exportCardFullFhir == null) {
        break missingId;
      }
      // The nested binding is built right after its card is found, so anything thrown by that bind
      // call propagates before the later IDs are checked.
      ViewExportFormatCardBinding binding_exportCardFullFhir = ViewExportFormatCardBinding.bind(exportCardFullFhir);

      id = R.id.export_card_json;
      View exportCardJson = ViewBindings.findChildViewById(rootView, id);
      if (exportCardJson == null) {
        break missingId;
      }
      ViewExportFormatCardBinding binding_exportCardJson = ViewExportFormatCardBinding.bind(exportCardJson);

      id = R.id.export_card_pruned;
      View exportCardPruned = ViewBindings.findChildViewById(rootView, id);
      if (exportCardPruned == null) {
        break missingId;
      }
      ViewExportFormatCardBinding binding_exportCardPruned = ViewExportFormatCardBinding.bind(exportCardPruned);

      id = R.id.export_card_text_lang;
      View exportCardTextLang = ViewBindings.findChildViewById(rootView, id);
      if (exportCardTextLang == null) {
        break missingId;
      }
      ViewExportFormatCardBinding binding_exportCardTextLang = ViewExportFormatCardBinding.bind(exportCardTextLang);

      id = R.id.export_toolbar;
      MaterialToolbar exportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exportToolbar == null) {
        break missingId;
      }

      return new FragmentExportHubBinding((CoordinatorLayout) rootView, exportActiveProfile,
          binding_exportCardFullFhir, binding_exportCardJson, binding_exportCardPruned,
          binding_exportCardTextLang, exportToolbar);
    }
    // Turns the failing ID into its resource name. If export_card_json is absent, the message is
    // "Missing required view with ID: " followed by a name of the form
    // package:id/export_card_json.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
