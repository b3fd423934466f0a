/*
 * Holds typed references to the views of the fragment_assistant_multi_preview layout. The root is
 * a CoordinatorLayout holding an alerts card with its container, header and subtitle, plus a count
 * title, a RecyclerView, a toggle-all button, save and cancel buttons and a toolbar. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each of the ten children
 * by id and only then calls the private constructor, so an instance exists only when every view
 * was found; otherwise bind throws.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAssistantMultiPreviewBinding implements ViewBinding {
  /**
   * Cast in bind from the View it was given, so a root of any other class fails there with
   * ClassCastException; getRoot returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView multiPreviewAlertsCard;

  @NonNull
  public final LinearLayout multiPreviewAlertsContainer;

  @NonNull
  public final TextView multiPreviewAlertsHeader;

  @NonNull
  public final TextView multiPreviewAlertsSubtitle;

  @NonNull
  public final MaterialButton multiPreviewBtnCancel;

  @NonNull
  public final MaterialButton multiPreviewBtnSave;

  @NonNull
  public final TextView multiPreviewCountTitle;

  @NonNull
  public final RecyclerView multiPreviewRecycler;

  @NonNull
  public final MaterialButton multiPreviewToggleAll;

  @NonNull
  public final MaterialToolbar multiPreviewToolbar;

  /**
   * Private, so bind is the only way to get an instance; the views are stored without checks
   * because bind has already rejected every null.
   */
  private FragmentAssistantMultiPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView multiPreviewAlertsCard,
      @NonNull LinearLayout multiPreviewAlertsContainer,
      @NonNull TextView multiPreviewAlertsHeader, @NonNull TextView multiPreviewAlertsSubtitle,
      @NonNull MaterialButton multiPreviewBtnCancel, @NonNull MaterialButton multiPreviewBtnSave,
      @NonNull TextView multiPreviewCountTitle, @NonNull RecyclerView multiPreviewRecycler,
      @NonNull MaterialButton multiPreviewToggleAll, @NonNull MaterialToolbar multiPreviewToolbar) {
    this.rootView = rootView;
    this.multiPreviewAlertsCard = multiPreviewAlertsCard;
    this.multiPreviewAlertsContainer = multiPreviewAlertsContainer;
    this.multiPreviewAlertsHeader = multiPreviewAlertsHeader;
    this.multiPreviewAlertsSubtitle = multiPreviewAlertsSubtitle;
    this.multiPreviewBtnCancel = multiPreviewBtnCancel;
    this.multiPreviewBtnSave = multiPreviewBtnSave;
    this.multiPreviewCountTitle = multiPreviewCountTitle;
    this.multiPreviewRecycler = multiPreviewRecycler;
    this.multiPreviewToggleAll = multiPreviewToggleAll;
    this.multiPreviewToolbar = multiPreviewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantMultiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantMultiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root rather than
    // parent; a non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_assistant_multi_preview, parent, false);
    // Attaching is done by hand; passing true with a null parent makes the next call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantMultiPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several views are absent: with
    // both the card and the toolbar missing, id still holds the card's id when the break happens.
    missingId: {
      id = R.id.multi_preview_alerts_card;
      // The view type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException rather than yielding null.
      MaterialCardView multiPreviewAlertsCard = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewAlertsCard == null) {
        break missingId;
      }

      id = R.id.multi_preview_alerts_container;
      LinearLayout multiPreviewAlertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewAlertsContainer == null) {
        break missingId;
      }

      id = R.id.multi_preview_alerts_header;
      TextView multiPreviewAlertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewAlertsHeader == null) {
        break missingId;
      }

      id = R.id.multi_preview_alerts_subtitle;
      TextView multiPreviewAlertsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewAlertsSubtitle == null) {
        break missingId;
      }

      id = R.id.multi_preview_btn_cancel;
      MaterialButton multiPreviewBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewBtnCancel == null) {
        break missingId;
      }

      id = R.id.multi_preview_btn_save;
      MaterialButton multiPreviewBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewBtnSave == null) {
        break missingId;
      }

      id = R.id.multi_preview_count_title;
      TextView multiPreviewCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewCountTitle == null) {
        break missingId;
      }

      id = R.id.multi_preview_recycler;
      RecyclerView multiPreviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewRecycler == null) {
        break missingId;
      }

      id = R.id.multi_preview_toggle_all;
      MaterialButton multiPreviewToggleAll = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewToggleAll == null) {
        break missingId;
      }

      id = R.id.multi_preview_toolbar;
      MaterialToolbar multiPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewToolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new FragmentAssistantMultiPreviewBinding((CoordinatorLayout) rootView,
          multiPreviewAlertsCard, multiPreviewAlertsContainer, multiPreviewAlertsHeader,
          multiPreviewAlertsSubtitle, multiPreviewBtnCancel, multiPreviewBtnSave,
          multiPreviewCountTitle, multiPreviewRecycler, multiPreviewToggleAll,
          multiPreviewToolbar);
    }
    // getResourceName gives the full package:type/entry name for id, so the message names the
    // exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
