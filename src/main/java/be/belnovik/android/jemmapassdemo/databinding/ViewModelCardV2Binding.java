/*
 * Holds typed references to the views of a larger, expandable card layout whose root is a
 * MaterialCardView: twenty children found by id plus the root itself. inflate builds the tree and
 * hands it to bind, which checks the children one at a time and throws at the first absent one.
 * The holder is returned only when every view is present. Lookups run in alphabetical id order, so
 * when several views are absent the error names the first in that order, not the first in the
 * layout.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so a holder exists only when bind has found every view; callers
 * never see a holder with an absent view.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ViewModelCardV2Binding implements ViewBinding {
  // Typed as the card class so getRoot callers can use card methods directly.
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView modelCardBackend;

  @NonNull
  public final MaterialButton modelCardBtnDelete;

  @NonNull
  public final MaterialButton modelCardBtnPrimary;

  @NonNull
  public final MaterialButton modelCardBtnSecondary;

  @NonNull
  public final TextView modelCardCapabilities;

  @NonNull
  public final ImageView modelCardChevron;

  @NonNull
  public final TextView modelCardDecode;

  @NonNull
  public final TextView modelCardDescription;

  @NonNull
  public final TextView modelCardEmoji;

  @NonNull
  public final LinearLayout modelCardExpandedSection;

  @NonNull
  public final TextView modelCardFormat;

  @NonNull
  public final LinearLayout modelCardHeader;

  @NonNull
  public final TextView modelCardName;

  @NonNull
  public final TextView modelCardPrefill;

  @NonNull
  public final ProgressBar modelCardProgress;

  @NonNull
  public final TextView modelCardProgressLabel;

  @NonNull
  public final LinearLayout modelCardProgressSection;

  // This is the same object as rootView. The root cannot be found by a child search, so bind takes
  // it by casting rather than by id.
  @NonNull
  public final MaterialCardView modelCardRoot;

  @NonNull
  public final TextView modelCardSize;

  @NonNull
  public final TextView modelCardSource;

  @NonNull
  public final TextView modelCardStatusPill;

  // Stores the references as given, with rootView and modelCardRoot both set to the same card. All
  // validation happens in bind before this call.
  private ViewModelCardV2Binding(@NonNull MaterialCardView rootView,
      @NonNull TextView modelCardBackend, @NonNull MaterialButton modelCardBtnDelete,
      @NonNull MaterialButton modelCardBtnPrimary, @NonNull MaterialButton modelCardBtnSecondary,
      @NonNull TextView modelCardCapabilities, @NonNull ImageView modelCardChevron,
      @NonNull TextView modelCardDecode, @NonNull TextView modelCardDescription,
      @NonNull TextView modelCardEmoji, @NonNull LinearLayout modelCardExpandedSection,
      @NonNull TextView modelCardFormat, @NonNull LinearLayout modelCardHeader,
      @NonNull TextView modelCardName, @NonNull TextView modelCardPrefill,
      @NonNull ProgressBar modelCardProgress, @NonNull TextView modelCardProgressLabel,
      @NonNull LinearLayout modelCardProgressSection, @NonNull MaterialCardView modelCardRoot,
      @NonNull TextView modelCardSize, @NonNull TextView modelCardSource,
      @NonNull TextView modelCardStatusPill) {
    this.rootView = rootView;
    this.modelCardBackend = modelCardBackend;
    this.modelCardBtnDelete = modelCardBtnDelete;
    this.modelCardBtnPrimary = modelCardBtnPrimary;
    this.modelCardBtnSecondary = modelCardBtnSecondary;
    this.modelCardCapabilities = modelCardCapabilities;
    this.modelCardChevron = modelCardChevron;
    this.modelCardDecode = modelCardDecode;
    this.modelCardDescription = modelCardDescription;
    this.modelCardEmoji = modelCardEmoji;
    this.modelCardExpandedSection = modelCardExpandedSection;
    this.modelCardFormat = modelCardFormat;
    this.modelCardHeader = modelCardHeader;
    this.modelCardName = modelCardName;
    this.modelCardPrefill = modelCardPrefill;
    this.modelCardProgress = modelCardProgress;
    this.modelCardProgressLabel = modelCardProgressLabel;
    this.modelCardProgressSection = modelCardProgressSection;
    this.modelCardRoot = modelCardRoot;
    this.modelCardSize = modelCardSize;
    this.modelCardSource = modelCardSource;
    this.modelCardStatusPill = modelCardStatusPill;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModelCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams, and the card stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so inflate returns the card rather than the parent; the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_model_card_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModelCardV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it names the failing view. If
    // model_card_header is absent, eleven lookups have already passed and id holds
    // R.id.model_card_header when control reaches the throw.
    missingId: {
      id = R.id.model_card_backend;
      // findChildViewById is generic, so a view that has this id but another class passes the null
      // check and then throws ClassCastException on assignment.
      TextView modelCardBackend = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBackend == null) {
        break missingId;
      }

      id = R.id.model_card_btn_delete;
      MaterialButton modelCardBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBtnDelete == null) {
        break missingId;
      }

      id = R.id.model_card_btn_primary;
      MaterialButton modelCardBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBtnPrimary == null) {
        break missingId;
      }

      id = R.id.model_card_btn_secondary;
      MaterialButton modelCardBtnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBtnSecondary == null) {
        break missingId;
      }

      id = R.id.model_card_capabilities;
      TextView modelCardCapabilities = ViewBindings.findChildViewById(rootView, id);
      if (modelCardCapabilities == null) {
        break missingId;
      }

      // The chevron is the only child typed as ImageView; a layout must keep that class for this
      // id or the assignment throws.
      id = R.id.model_card_chevron;
      ImageView modelCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (modelCardChevron == null) {
        break missingId;
      }

      id = R.id.model_card_decode;
      TextView modelCardDecode = ViewBindings.findChildViewById(rootView, id);
      if (modelCardDecode == null) {
        break missingId;
      }

      id = R.id.model_card_description;
      TextView modelCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (modelCardDescription == null) {
        break missingId;
      }

      id = R.id.model_card_emoji;
      TextView modelCardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (modelCardEmoji == null) {
        break missingId;
      }

      // The three section children are typed LinearLayout, so swapping any of them to another
      // container class breaks bind even when the id is present.
      id = R.id.model_card_expanded_section;
      LinearLayout modelCardExpandedSection = ViewBindings.findChildViewById(rootView, id);
      if (modelCardExpandedSection == null) {
        break missingId;
      }

      id = R.id.model_card_format;
      TextView modelCardFormat = ViewBindings.findChildViewById(rootView, id);
      if (modelCardFormat == null) {
        break missingId;
      }

      id = R.id.model_card_header;
      LinearLayout modelCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelCardHeader == null) {
        break missingId;
      }

      id = R.id.model_card_name;
      TextView modelCardName = ViewBindings.findChildViewById(rootView, id);
      if (modelCardName == null) {
        break missingId;
      }

      id = R.id.model_card_prefill;
      TextView modelCardPrefill = ViewBindings.findChildViewById(rootView, id);
      if (modelCardPrefill == null) {
        break missingId;
      }

      id = R.id.model_card_progress;
      ProgressBar modelCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (modelCardProgress == null) {
        break missingId;
      }

      id = R.id.model_card_progress_label;
      TextView modelCardProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelCardProgressLabel == null) {
        break missingId;
      }

      id = R.id.model_card_progress_section;
      LinearLayout modelCardProgressSection = ViewBindings.findChildViewById(rootView, id);
      if (modelCardProgressSection == null) {
        break missingId;
      }

      // The root is cast here, in its alphabetical slot between progress_section and size. A root
      // that is not a MaterialCardView therefore throws ClassCastException before the last three
      // lookups run, even if one of them would also have failed.
      MaterialCardView modelCardRoot = (MaterialCardView) rootView;

      id = R.id.model_card_size;
      TextView modelCardSize = ViewBindings.findChildViewById(rootView, id);
      if (modelCardSize == null) {
        break missingId;
      }

      id = R.id.model_card_source;
      TextView modelCardSource = ViewBindings.findChildViewById(rootView, id);
      if (modelCardSource == null) {
        break missingId;
      }

      id = R.id.model_card_status_pill;
      TextView modelCardStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (modelCardStatusPill == null) {
        break missingId;
      }

      // rootView is cast a second time and passed along with modelCardRoot, so both fields hold
      // the same card.
      return new ViewModelCardV2Binding((MaterialCardView) rootView, modelCardBackend, modelCardBtnDelete, modelCardBtnPrimary, modelCardBtnSecondary, modelCardCapabilities, modelCardChevron, modelCardDecode, modelCardDescription, modelCardEmoji, modelCardExpandedSection, modelCardFormat, modelCardHeader, modelCardName, modelCardPrefill, modelCardProgress, modelCardProgressLabel, modelCardProgressSection, modelCardRoot, modelCardSize, modelCardSource, modelCardStatusPill);
    }
    // getResourceName turns the failing id into a package:id/entry string for the message, for
    // example one ending in id/model_card_status_pill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
