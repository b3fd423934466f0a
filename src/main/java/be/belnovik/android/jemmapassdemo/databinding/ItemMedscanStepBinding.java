/*
 * Binds a LinearLayout step row to five TextViews: emoji, label, detail, duration and state.
 * inflate builds R.layout.item_medscan_step and delegates to bind. bind checks every id and, on
 * success, wraps them in an instance whose fields are final. A tree missing any of the five makes
 * bind throw, and the message names only the first id it found missing.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ItemMedscanStepBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medscanStepDetail;

  @NonNull
  public final TextView medscanStepDur;

  @NonNull
  public final TextView medscanStepEmoji;

  @NonNull
  public final TextView medscanStepLabel;

  @NonNull
  public final TextView medscanStepState;

  /**
   * Arguments arrive in alphabetical field order (detail, dur, emoji, label, state), matching the
   * order bind looks them up.
   */
  private ItemMedscanStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medscanStepDetail, @NonNull TextView medscanStepDur,
      @NonNull TextView medscanStepEmoji, @NonNull TextView medscanStepLabel,
      @NonNull TextView medscanStepState) {
    this.rootView = rootView;
    this.medscanStepDetail = medscanStepDetail;
    this.medscanStepDur = medscanStepDur;
    this.medscanStepEmoji = medscanStepEmoji;
    this.medscanStepLabel = medscanStepLabel;
    this.medscanStepState = medscanStepState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedscanStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached with no parent LayoutParams; callers that know the container
    // should pass it to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedscanStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the row root because attachToRoot is false. Attaching happens only
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medscan_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedscanStepBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence. Example: if detail and dur are found but emoji is not, id is
    // R.id.medscan_step_emoji at the break, and label and state are never searched.
    missingId: {
      id = R.id.medscan_step_detail;
      TextView medscanStepDetail = ViewBindings.findChildViewById(rootView, id);
      if (medscanStepDetail == null) {
        break missingId;
      }

      id = R.id.medscan_step_dur;
      TextView medscanStepDur = ViewBindings.findChildViewById(rootView, id);
      if (medscanStepDur == null) {
        break missingId;
      }

      id = R.id.medscan_step_emoji;
      TextView medscanStepEmoji = ViewBindings.findChildViewById(rootView, id);
      if (medscanStepEmoji == null) {
        break missingId;
      }

      id = R.id.medscan_step_label;
      TextView medscanStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (medscanStepLabel == null) {
        break missingId;
      }

      id = R.id.medscan_step_state;
      TextView medscanStepState = ViewBindings.findChildViewById(rootView, id);
      if (medscanStepState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMedscanStepBinding((LinearLayout) rootView, medscanStepDetail, medscanStepDur,
          medscanStepEmoji, medscanStepLabel, medscanStepState);
    }
    // getResourceName turns the integer id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
