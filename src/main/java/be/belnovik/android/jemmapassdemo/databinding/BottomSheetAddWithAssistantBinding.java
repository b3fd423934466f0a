/*
 * View binding for the bottom_sheet_add_with_assistant layout, exposing a NestedScrollView root
 * and sixteen child views. inflate() builds the tree unattached, optionally adds it to a parent,
 * then hands it to bind(), which resolves each child ID in a fixed order and stops at the first
 * one missing. The constructor only stores references, so a binding exists only when every lookup
 * succeeded.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class BottomSheetAddWithAssistantBinding implements ViewBinding {
  /**
   * Root of the inflated sheet, kept private and returned through getRoot() typed as
   * NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * The mode rows (livescan, manual, photo, text, voice) are LinearLayout containers, while the
   * sub, badge, emoji, title, trailing and header fields are TextViews.
   */
  public final LinearLayout assistantModeLivescan;

  public final TextView assistantModeLivescanSub;

  public final LinearLayout assistantModeManual;

  public final LinearLayout assistantModePhoto;

  public final TextView assistantModePhotoDemoBadge;

  public final TextView assistantModePhotoEmoji;

  public final TextView assistantModePhotoSub;

  public final TextView assistantModePhotoTitle;

  public final TextView assistantModePhotoTrailing;

  public final LinearLayout assistantModeText;

  public final LinearLayout assistantModeVoice;

  public final TextView assistantModeVoiceDemoBadge;

  public final TextView assistantModeVoiceSub;

  public final TextView assistantModeVoiceTrailing;

  public final TextView assistantSectionHeader;

  public final TextView assistantSheetTitle;

  private BottomSheetAddWithAssistantBinding(NestedScrollView rootView,
      LinearLayout assistantModeLivescan, TextView assistantModeLivescanSub,
      LinearLayout assistantModeManual, LinearLayout assistantModePhoto,
      TextView assistantModePhotoDemoBadge, TextView assistantModePhotoEmoji,
      TextView assistantModePhotoSub, TextView assistantModePhotoTitle,
      TextView assistantModePhotoTrailing, LinearLayout assistantModeText,
      LinearLayout assistantModeVoice, TextView assistantModeVoiceDemoBadge,
      TextView assistantModeVoiceSub, TextView assistantModeVoiceTrailing,
      TextView assistantSectionHeader, TextView assistantSheetTitle) {
    this.rootView = rootView;
    this.assistantModeLivescan = assistantModeLivescan;
    this.assistantModeLivescanSub = assistantModeLivescanSub;
    this.assistantModeManual = assistantModeManual;
    this.assistantModePhoto = assistantModePhoto;
    this.assistantModePhotoDemoBadge = assistantModePhotoDemoBadge;
    this.assistantModePhotoEmoji = assistantModePhotoEmoji;
    this.assistantModePhotoSub = assistantModePhotoSub;
    this.assistantModePhotoTitle = assistantModePhotoTitle;
    this.assistantModePhotoTrailing = assistantModePhotoTrailing;
    this.assistantModeText = assistantModeText;
    this.assistantModeVoice = assistantModeVoice;
    this.assistantModeVoiceDemoBadge = assistantModeVoiceDemoBadge;
    this.assistantModeVoiceSub = assistantModeVoiceSub;
    this.assistantModeVoiceTrailing = assistantModeVoiceTrailing;
    this.assistantSectionHeader = assistantSectionHeader;
    this.assistantSheetTitle = assistantSheetTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the returned root stays detached until the caller attaches it.
   */
  public static BottomSheetAddWithAssistantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAddWithAssistantBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_with_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so a missing ID is reported only after the view has already been
    // added to parent.
    return bind(root);
  }

  public static BottomSheetAddWithAssistantBinding bind(View rootView) {
    // id is set before each lookup so that, on failure, it still holds the ID that was not found.
    int id;
    // Every lookup breaks out of this labeled block on null; breaking out is the only way to reach
    // the error path below.
    missingId: {
      id = R.id.assistant_mode_livescan;
      // findChildViewById searches the descendants of rootView and its result type is inferred
      // from the local variable, so a view of another class under this ID raises
      // ClassCastException rather than yielding null.
      LinearLayout assistantModeLivescan = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeLivescan == null) {
        break missingId;
      }

      id = R.id.assistant_mode_livescan_sub;
      TextView assistantModeLivescanSub = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeLivescanSub == null) {
        break missingId;
      }

      id = R.id.assistant_mode_manual;
      LinearLayout assistantModeManual = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeManual == null) {
        break missingId;
      }

      id = R.id.assistant_mode_photo;
      LinearLayout assistantModePhoto = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhoto == null) {
        break missingId;
      }

      // Demo badges are required like every other view; a layout without one makes bind() throw.
      id = R.id.assistant_mode_photo_demo_badge;
      TextView assistantModePhotoDemoBadge = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhotoDemoBadge == null) {
        break missingId;
      }

      id = R.id.assistant_mode_photo_emoji;
      TextView assistantModePhotoEmoji = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhotoEmoji == null) {
        break missingId;
      }

      id = R.id.assistant_mode_photo_sub;
      TextView assistantModePhotoSub = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhotoSub == null) {
        break missingId;
      }

      id = R.id.assistant_mode_photo_title;
      TextView assistantModePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhotoTitle == null) {
        break missingId;
      }

      id = R.id.assistant_mode_photo_trailing;
      TextView assistantModePhotoTrailing = ViewBindings.findChildViewById(rootView, id);
      if (assistantModePhotoTrailing == null) {
        break missingId;
      }

      id = R.id.assistant_mode_text;
      LinearLayout assistantModeText = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeText == null) {
        break missingId;
      }

      // Order only decides which missing ID is reported: if both assistant_mode_voice and
      // assistant_sheet_title are absent, the message names assistant_mode_voice.
      id = R.id.assistant_mode_voice;
      LinearLayout assistantModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeVoice == null) {
        break missingId;
      }

      id = R.id.assistant_mode_voice_demo_badge;
      TextView assistantModeVoiceDemoBadge = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeVoiceDemoBadge == null) {
        break missingId;
      }

      id = R.id.assistant_mode_voice_sub;
      TextView assistantModeVoiceSub = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeVoiceSub == null) {
        break missingId;
      }

      id = R.id.assistant_mode_voice_trailing;
      TextView assistantModeVoiceTrailing = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeVoiceTrailing == null) {
        break missingId;
      }

      id = R.id.assistant_section_header;
      TextView assistantSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (assistantSectionHeader == null) {
        break missingId;
      }

      id = R.id.assistant_sheet_title;
      TextView assistantSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantSheetTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast assumes the
      // layout's top element is a NestedScrollView.
      return new BottomSheetAddWithAssistantBinding((NestedScrollView) rootView,
          assistantModeLivescan, assistantModeLivescanSub, assistantModeManual, assistantModePhoto,
          assistantModePhotoDemoBadge, assistantModePhotoEmoji, assistantModePhotoSub,
          assistantModePhotoTitle, assistantModePhotoTrailing, assistantModeText,
          assistantModeVoice, assistantModeVoiceDemoBadge, assistantModeVoiceSub,
          assistantModeVoiceTrailing, assistantSectionHeader, assistantSheetTitle);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the message, and
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
