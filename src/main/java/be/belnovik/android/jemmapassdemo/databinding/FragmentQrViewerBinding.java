/*
 * Collects the nineteen views of the fragment_qr_viewer layout into public final fields under a
 * CoordinatorLayout root. The inflate overloads build the view tree and pass it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up each view by ID in
 * alphabetical order and returns an instance only when all are found; otherwise it throws
 * NullPointerException naming the first missing ID. Group-type views such as the
 * MaterialButtonToggleGroup, the ChipGroup and a LinearLayout get their own fields, next to
 * separate fields for single buttons and chips, so callers can use either level.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentQrViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The three ImageButton fields are looked up on their own, independently of qrFrameNav, so each
   * one is reached directly rather than through that LinearLayout.
   */
  @NonNull
  public final ImageButton qrBtnNextFrame;

  @NonNull
  public final ImageButton qrBtnPlayPause;

  @NonNull
  public final ImageButton qrBtnPrevFrame;

  @NonNull
  public final MaterialButton qrBtnSave;

  @NonNull
  public final MaterialButton qrBtnShare;

  /**
   * Exposed as the toggle group itself, so a caller can read or set the checked button across the
   * group. The qrTab fields further down are separate direct references.
   */
  @NonNull
  public final MaterialButtonToggleGroup qrChannelTabs;

  /**
   * Typed as TextView in both the field and its lookup, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView qrFormatChip;

  @NonNull
  public final TextView qrFrameCounter;

  @NonNull
  public final LinearLayout qrFrameNav;

  @NonNull
  public final ImageView qrImage;

  /**
   * A ChipGroup reference, kept next to the three Chip fields that follow, so callers can act on
   * the group or on a single chip.
   */
  @NonNull
  public final ChipGroup qrLangChips;

  @NonNull
  public final Chip qrLangEn;

  @NonNull
  public final Chip qrLangFr;

  @NonNull
  public final Chip qrLangJa;

  @NonNull
  public final TextView qrPayloadText;

  @NonNull
  public final MaterialButton qrTabFhir;

  @NonNull
  public final MaterialButton qrTabPruned;

  @NonNull
  public final MaterialButton qrTabText;

  @NonNull
  public final MaterialToolbar qrToolbar;

  /**
   * Takes all nineteen views in alphabetical field order. Only bind calls it, and only after every
   * lookup has returned non-null.
   */
  private FragmentQrViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton qrBtnNextFrame, @NonNull ImageButton qrBtnPlayPause,
      @NonNull ImageButton qrBtnPrevFrame, @NonNull MaterialButton qrBtnSave,
      @NonNull MaterialButton qrBtnShare, @NonNull MaterialButtonToggleGroup qrChannelTabs,
      @NonNull TextView qrFormatChip, @NonNull TextView qrFrameCounter,
      @NonNull LinearLayout qrFrameNav, @NonNull ImageView qrImage, @NonNull ChipGroup qrLangChips,
      @NonNull Chip qrLangEn, @NonNull Chip qrLangFr, @NonNull Chip qrLangJa,
      @NonNull TextView qrPayloadText, @NonNull MaterialButton qrTabFhir,
      @NonNull MaterialButton qrTabPruned, @NonNull MaterialButton qrTabText,
      @NonNull MaterialToolbar qrToolbar) {
    this.rootView = rootView;
    this.qrBtnNextFrame = qrBtnNextFrame;
    this.qrBtnPlayPause = qrBtnPlayPause;
    this.qrBtnPrevFrame = qrBtnPrevFrame;
    this.qrBtnSave = qrBtnSave;
    this.qrBtnShare = qrBtnShare;
    this.qrChannelTabs = qrChannelTabs;
    this.qrFormatChip = qrFormatChip;
    this.qrFrameCounter = qrFrameCounter;
    this.qrFrameNav = qrFrameNav;
    this.qrImage = qrImage;
    this.qrLangChips = qrLangChips;
    this.qrLangEn = qrLangEn;
    this.qrLangFr = qrLangFr;
    this.qrLangJa = qrLangJa;
    this.qrPayloadText = qrPayloadText;
    this.qrTabFhir = qrTabFhir;
    this.qrTabPruned = qrTabPruned;
    this.qrTabText = qrTabText;
    this.qrToolbar = qrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // With nineteen lookups in a fixed order, the reported ID is the first one absent. For
    // example, if qr_btn_save were missing, id would stay at R.id.qr_btn_save and the later
    // lookups would not run.
    missingId: {
      id = R.id.qr_btn_next_frame;
      ImageButton qrBtnNextFrame = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnNextFrame == null) {
        break missingId;
      }

      id = R.id.qr_btn_play_pause;
      ImageButton qrBtnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.qr_btn_prev_frame;
      ImageButton qrBtnPrevFrame = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnPrevFrame == null) {
        break missingId;
      }

      id = R.id.qr_btn_save;
      MaterialButton qrBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnSave == null) {
        break missingId;
      }

      id = R.id.qr_btn_share;
      MaterialButton qrBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnShare == null) {
        break missingId;
      }

      id = R.id.qr_channel_tabs;
      MaterialButtonToggleGroup qrChannelTabs = ViewBindings.findChildViewById(rootView, id);
      if (qrChannelTabs == null) {
        break missingId;
      }

      id = R.id.qr_format_chip;
      // findChildViewById is generic, so the assignment casts the found view to TextView. A view
      // of an unrelated class under this ID throws ClassCastException instead of breaking out.
      TextView qrFormatChip = ViewBindings.findChildViewById(rootView, id);
      if (qrFormatChip == null) {
        break missingId;
      }

      id = R.id.qr_frame_counter;
      TextView qrFrameCounter = ViewBindings.findChildViewById(rootView, id);
      if (qrFrameCounter == null) {
        break missingId;
      }

      id = R.id.qr_frame_nav;
      LinearLayout qrFrameNav = ViewBindings.findChildViewById(rootView, id);
      if (qrFrameNav == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_lang_chips;
      ChipGroup qrLangChips = ViewBindings.findChildViewById(rootView, id);
      if (qrLangChips == null) {
        break missingId;
      }

      id = R.id.qr_lang_en;
      Chip qrLangEn = ViewBindings.findChildViewById(rootView, id);
      if (qrLangEn == null) {
        break missingId;
      }

      id = R.id.qr_lang_fr;
      Chip qrLangFr = ViewBindings.findChildViewById(rootView, id);
      if (qrLangFr == null) {
        break missingId;
      }

      id = R.id.qr_lang_ja;
      Chip qrLangJa = ViewBindings.findChildViewById(rootView, id);
      if (qrLangJa == null) {
        break missingId;
      }

      id = R.id.qr_payload_text;
      TextView qrPayloadText = ViewBindings.findChildViewById(rootView, id);
      if (qrPayloadText == null) {
        break missingId;
      }

      id = R.id.qr_tab_fhir;
      MaterialButton qrTabFhir = ViewBindings.findChildViewById(rootView, id);
      if (qrTabFhir == null) {
        break missingId;
      }

      id = R.id.qr_tab_pruned;
      MaterialButton qrTabPruned = ViewBindings.findChildViewById(rootView, id);
      if (qrTabPruned == null) {
        break missingId;
      }

      id = R.id.qr_tab_text;
      MaterialButton qrTabText = ViewBindings.findChildViewById(rootView, id);
      if (qrTabText == null) {
        break missingId;
      }

      id = R.id.qr_toolbar;
      MaterialToolbar qrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrToolbar == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout runs only after every child is found, so a wrong root
      // type shows up as ClassCastException, not as a missing ID.
      return new FragmentQrViewerBinding((CoordinatorLayout) rootView, qrBtnNextFrame,
          qrBtnPlayPause, qrBtnPrevFrame, qrBtnSave, qrBtnShare, qrChannelTabs, qrFormatChip,
          qrFrameCounter, qrFrameNav, qrImage, qrLangChips, qrLangEn, qrLangFr, qrLangJa,
          qrPayloadText, qrTabFhir, qrTabPruned, qrTabText, qrToolbar);
    }
    // Turns the failing int ID into its package:type/entry resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
