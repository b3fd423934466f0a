/*
 * Turns layout jemma_emergency_widget into a typed holder: inflate builds the view tree and passes
 * its root to bind, which finds four required descendants by ID and casts the root itself to
 * LinearLayout. The instance exposes those views as final public fields and the root through
 * getRoot. Binding either fills every field or throws, so no instance has a null view.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class JemmaEmergencyWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSos;

  @NonNull
  public final TextView btnSosText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout widgetRoot;

  private JemmaEmergencyWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSos,
      @NonNull TextView btnSosText, @NonNull TextView emptyView,
      @NonNull ViewFlipper viewFlipper, @NonNull LinearLayout widgetRoot) {
    this.rootView = rootView;
    this.btnSos = btnSos;
    this.btnSosText = btnSosText;
    this.emptyView = emptyView;
    this.viewFlipper = viewFlipper;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JemmaEmergencyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JemmaEmergencyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams for the root
    // from it, while attaching is left to the next step; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jemma_emergency_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JemmaEmergencyWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order; with btn_sos and empty_view both absent, only btn_sos is
    // reported.
    missingId: {
      id = R.id.btn_sos;
      LinearLayout btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.btn_sos_text;
      TextView btnSosText = ViewBindings.findChildViewById(rootView, id);
      if (btnSosText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      LinearLayout widgetRoot = (LinearLayout) rootView;

      return new JemmaEmergencyWidgetBinding((LinearLayout) rootView, btnSos, btnSosText,
          emptyView, viewFlipper, widgetRoot);
    }
    // Example: "be.belnovik.android.jemmapassdemo:id/btn_sos" when btn_sos is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
