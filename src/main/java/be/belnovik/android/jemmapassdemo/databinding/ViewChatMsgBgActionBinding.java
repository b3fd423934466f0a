/*
 * Turns layout view_chat_msg_bg_action into a typed holder of seven descendant views under a
 * ConstraintLayout root: inflate builds the tree and passes its root to bind, which finds each
 * view by ID in a fixed order and then calls the constructor. None of the public fields is the
 * root itself; it is reached only through getRoot. Binding either fills every field or throws.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewChatMsgBgActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root, so the layout must give bg_action_chip a LinearLayout or subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bgActionChip;

  @NonNull
  public final TextView bgActionDetail;

  @NonNull
  public final TextView bgActionEmoji;

  @NonNull
  public final TextView bgActionLabel;

  @NonNull
  public final TextView bgActionLatency;

  @NonNull
  public final TextView bgActionSeparator;

  @NonNull
  public final TextView bgActionValue;

  private ViewChatMsgBgActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgActionChip, @NonNull TextView bgActionDetail,
      @NonNull TextView bgActionEmoji, @NonNull TextView bgActionLabel,
      @NonNull TextView bgActionLatency, @NonNull TextView bgActionSeparator,
      @NonNull TextView bgActionValue) {
    this.rootView = rootView;
    this.bgActionChip = bgActionChip;
    this.bgActionDetail = bgActionDetail;
    this.bgActionEmoji = bgActionEmoji;
    this.bgActionLabel = bgActionLabel;
    this.bgActionLatency = bgActionLatency;
    this.bgActionSeparator = bgActionSeparator;
    this.bgActionValue = bgActionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMsgBgActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMsgBgActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater make LayoutParams for the root from it;
    // the addView below then attaches when requested, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_chat_msg_bg_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMsgBgActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view in the order
    // chip, detail, emoji, label, latency, separator, value; nothing after that point is searched.
    missingId: {
      id = R.id.bg_action_chip;
      LinearLayout bgActionChip = ViewBindings.findChildViewById(rootView, id);
      if (bgActionChip == null) {
        break missingId;
      }

      id = R.id.bg_action_detail;
      TextView bgActionDetail = ViewBindings.findChildViewById(rootView, id);
      if (bgActionDetail == null) {
        break missingId;
      }

      id = R.id.bg_action_emoji;
      TextView bgActionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (bgActionEmoji == null) {
        break missingId;
      }

      id = R.id.bg_action_label;
      TextView bgActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgActionLabel == null) {
        break missingId;
      }

      id = R.id.bg_action_latency;
      TextView bgActionLatency = ViewBindings.findChildViewById(rootView, id);
      if (bgActionLatency == null) {
        break missingId;
      }

      id = R.id.bg_action_separator;
      TextView bgActionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bgActionSeparator == null) {
        break missingId;
      }

      id = R.id.bg_action_value;
      TextView bgActionValue = ViewBindings.findChildViewById(rootView, id);
      if (bgActionValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups, so a root of
      // another type throws ClassCastException instead of returning.
      return new ViewChatMsgBgActionBinding((ConstraintLayout) rootView, bgActionChip,
          bgActionDetail, bgActionEmoji, bgActionLabel, bgActionLatency, bgActionSeparator,
          bgActionValue);
    }
    // getResourceName turns the int ID into package:type/name; with only bg_action_latency
    // missing, the message ends in "id/bg_action_latency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
