/*
 * Turns layout view_chat_msg_user into a typed holder: inflate builds the tree, bind finds a
 * bubble TextView and an avatar TextView under the root and casts the root to ConstraintLayout.
 * The ID chat_msg_bubble is also bound by ViewChatMsgJemmaBinding, and each binding searches only
 * the root it is given.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewChatMsgUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMsgBubble;

  /**
   * The avatar is a TextView here, not an ImageView, so the layout must declare a TextView or
   * subclass at chat_msg_user_avatar.
   */
  @NonNull
  public final TextView chatMsgUserAvatar;

  private ViewChatMsgUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMsgBubble, @NonNull TextView chatMsgUserAvatar) {
    this.rootView = rootView;
    this.chatMsgBubble = chatMsgBubble;
    this.chatMsgUserAvatar = chatMsgUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_msg_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMsgUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With both views absent, id still holds chat_msg_bubble when the break runs, because the
    // avatar search is skipped.
    missingId: {
      id = R.id.chat_msg_bubble;
      TextView chatMsgBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgBubble == null) {
        break missingId;
      }

      id = R.id.chat_msg_user_avatar;
      TextView chatMsgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgUserAvatar == null) {
        break missingId;
      }

      return new ViewChatMsgUserBinding((ConstraintLayout) rootView, chatMsgBubble,
          chatMsgUserAvatar);
    }
    // Example: with only the avatar missing, the message ends in "id/chat_msg_user_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
