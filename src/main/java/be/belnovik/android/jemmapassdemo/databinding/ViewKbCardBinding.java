/*
 * Maps the view_kb_card layout onto eighteen typed child fields under a MaterialCardView root:
 * three MaterialButtons, an ImageView, three LinearLayouts, a ProgressBar and ten TextViews. Both
 * inflate overloads produce a detached or parent-attached card and pass its root to bind. bind
 * looks up every child in a fixed order and builds the binding only when all are present,
 * otherwise it throws. The instance holds no other state; callers read the public final fields and
 * getRoot to fill in and show one card.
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
 * Instances come only from bind, because the constructor is private; each field therefore refers
 * to a view that was found in the card's tree.
 */
public final class ViewKbCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton kbCardBtnDelete;

  @NonNull
  public final MaterialButton kbCardBtnPrimary;

  @NonNull
  public final MaterialButton kbCardBtnSecondary;

  @NonNull
  public final ImageView kbCardChevron;

  @NonNull
  public final LinearLayout kbCardExpandedSection;

  @NonNull
  public final LinearLayout kbCardHeader;

  @NonNull
  public final TextView kbCardName;

  @NonNull
  public final ProgressBar kbCardProgress;

  @NonNull
  public final TextView kbCardProgressLabel;

  @NonNull
  public final LinearLayout kbCardProgressSection;

  @NonNull
  public final TextView kbCardSize;

  @NonNull
  public final TextView kbCardSource;

  @NonNull
  public final TextView kbCardStatCodes;

  @NonNull
  public final TextView kbCardStatDdi;

  @NonNull
  public final TextView kbCardStatFts;

  @NonNull
  public final TextView kbCardStatLangs;

  @NonNull
  public final TextView kbCardStatusPill;

  @NonNull
  public final TextView kbCardSubtitle;

  /**
   * Stores the views exactly as bind found them. The long positional list must match bind's call
   * argument for argument, since several neighbours share a type and a swap would still compile.
   */
  private ViewKbCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton kbCardBtnDelete, @NonNull MaterialButton kbCardBtnPrimary,
      @NonNull MaterialButton kbCardBtnSecondary, @NonNull ImageView kbCardChevron,
      @NonNull LinearLayout kbCardExpandedSection, @NonNull LinearLayout kbCardHeader,
      @NonNull TextView kbCardName, @NonNull ProgressBar kbCardProgress,
      @NonNull TextView kbCardProgressLabel, @NonNull LinearLayout kbCardProgressSection,
      @NonNull TextView kbCardSize, @NonNull TextView kbCardSource,
      @NonNull TextView kbCardStatCodes, @NonNull TextView kbCardStatDdi,
      @NonNull TextView kbCardStatFts, @NonNull TextView kbCardStatLangs,
      @NonNull TextView kbCardStatusPill, @NonNull TextView kbCardSubtitle) {
    this.rootView = rootView;
    this.kbCardBtnDelete = kbCardBtnDelete;
    this.kbCardBtnPrimary = kbCardBtnPrimary;
    this.kbCardBtnSecondary = kbCardBtnSecondary;
    this.kbCardChevron = kbCardChevron;
    this.kbCardExpandedSection = kbCardExpandedSection;
    this.kbCardHeader = kbCardHeader;
    this.kbCardName = kbCardName;
    this.kbCardProgress = kbCardProgress;
    this.kbCardProgressLabel = kbCardProgressLabel;
    this.kbCardProgressSection = kbCardProgressSection;
    this.kbCardSize = kbCardSize;
    this.kbCardSource = kbCardSource;
    this.kbCardStatCodes = kbCardStatCodes;
    this.kbCardStatDdi = kbCardStatDdi;
    this.kbCardStatFts = kbCardStatFts;
    this.kbCardStatLangs = kbCardStatLangs;
    this.kbCardStatusPill = kbCardStatusPill;
    this.kbCardSubtitle = kbCardSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKbCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the card is returned detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKbCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach always false, so the returned view
    // is the card itself and not the parent.
    View root = inflater.inflate(R.layout.view_kb_card, parent, false);
    if (attachToParent) {
      // This runs only when requested; with attachToParent true and a null parent it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKbCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported by name.
    int id;
    // The lookups run in the field order below, and the first null breaks out with id still set to
    // that child's ID. For example, if kb_card_chevron and kb_card_subtitle are both missing, the
    // three button lookups succeed, the chevron lookup fails, and only the chevron is named; the
    // subtitle is never checked.
    missingId: {
      id = R.id.kb_card_btn_delete;
      MaterialButton kbCardBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (kbCardBtnDelete == null) {
        break missingId;
      }

      id = R.id.kb_card_btn_primary;
      MaterialButton kbCardBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (kbCardBtnPrimary == null) {
        break missingId;
      }

      id = R.id.kb_card_btn_secondary;
      MaterialButton kbCardBtnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (kbCardBtnSecondary == null) {
        break missingId;
      }

      id = R.id.kb_card_chevron;
      ImageView kbCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (kbCardChevron == null) {
        break missingId;
      }

      // The expanded and progress sections are LinearLayout containers; their own children need no
      // IDs here because only the containers are bound.
      id = R.id.kb_card_expanded_section;
      LinearLayout kbCardExpandedSection = ViewBindings.findChildViewById(rootView, id);
      if (kbCardExpandedSection == null) {
        break missingId;
      }

      id = R.id.kb_card_header;
      LinearLayout kbCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (kbCardHeader == null) {
        break missingId;
      }

      id = R.id.kb_card_name;
      TextView kbCardName = ViewBindings.findChildViewById(rootView, id);
      if (kbCardName == null) {
        break missingId;
      }

      id = R.id.kb_card_progress;
      ProgressBar kbCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (kbCardProgress == null) {
        break missingId;
      }

      id = R.id.kb_card_progress_label;
      TextView kbCardProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (kbCardProgressLabel == null) {
        break missingId;
      }

      id = R.id.kb_card_progress_section;
      LinearLayout kbCardProgressSection = ViewBindings.findChildViewById(rootView, id);
      if (kbCardProgressSection == null) {
        break missingId;
      }

      id = R.id.kb_card_size;
      TextView kbCardSize = ViewBindings.findChildViewById(rootView, id);
      if (kbCardSize == null) {
        break missingId;
      }

      id = R.id.kb_card_source;
      TextView kbCardSource = ViewBindings.findChildViewById(rootView, id);
      if (kbCardSource == null) {
        break missingId;
      }

      id = R.id.kb_card_stat_codes;
      TextView kbCardStatCodes = ViewBindings.findChildViewById(rootView, id);
      if (kbCardStatCodes == null) {
        break missingId;
      }

      id = R.id.kb_card_stat_ddi;
      TextView kbCardStatDdi = ViewBindings.findChildViewById(rootView, id);
      if (kbCardStatDdi == null) {
        break missingId;
      }

      id = R.id.kb_card_stat_fts;
      TextView kbCardStatFts = ViewBindings.findChildViewById(rootView, id);
      if (kbCardStatFts == null) {
        break missingId;
      }

      id = R.id.kb_card_stat_langs;
      TextView kbCardStatLangs = ViewBindings.findChildViewById(rootView, id);
      if (kbCardStatLangs == null) {
        break missingId;
      }

      id = R.id.kb_card_status_pill;
      TextView kbCardStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (kbCardStatusPill == null) {
        break missingId;
      }

      id = R.id.kb_card_subtitle;
      TextView kbCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (kbCardSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a MaterialCardView,
      // even when every child lookup succeeded.
      return new ViewKbCardBinding((MaterialCardView) rootView, kbCardBtnDelete, kbCardBtnPrimary,
          kbCardBtnSecondary, kbCardChevron, kbCardExpandedSection, kbCardHeader, kbCardName,
          kbCardProgress, kbCardProgressLabel, kbCardProgressSection, kbCardSize, kbCardSource,
          kbCardStatCodes, kbCardStatDdi, kbCardStatFts, kbCardStatLangs, kbCardStatusPill,
          kbCardSubtitle);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
