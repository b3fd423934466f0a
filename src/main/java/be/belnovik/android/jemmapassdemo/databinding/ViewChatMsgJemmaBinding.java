/*
 * Turns layout view_chat_msg_jemma into a typed holder: inflate builds the tree and passes its
 * root to bind, which finds three descendants by ID, a bubble and a caret TextView and an avatar
 * ImageView, and casts the root to ConstraintLayout. Binding either fills every field or throws,
 * so no field is ever null.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewChatMsgJemmaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMsgBubble;

  @NonNull
  public final TextView chatMsgCaret;

  @NonNull
  public final ImageView chatMsgJemmaAvatar;

  private ViewChatMsgJemmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMsgBubble, @NonNull TextView chatMsgCaret,
      @NonNull ImageView chatMsgJemmaAvatar) {
    this.rootView = rootView;
    this.chatMsgBubble = chatMsgBubble;
    this.chatMsgCaret = chatMsgCaret;
    this.chatMsgJemmaAvatar = chatMsgJemmaAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMsgJemmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMsgJemmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root LayoutParams while attaching is left to the next step; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_msg_jemma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMsgJemmaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first absent view in the order bubble, caret, avatar, since each ID
    // is stored before its search and later searches are skipped.
    missingId: {
      id = R.id.chat_msg_bubble;
      TextView chatMsgBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgBubble == null) {
        break missingId;
      }

      id = R.id.chat_msg_caret;
      TextView chatMsgCaret = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgCaret == null) {
        break missingId;
      }

      id = R.id.chat_msg_jemma_avatar;
      ImageView chatMsgJemmaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgJemmaAvatar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewChatMsgJemmaBinding((ConstraintLayout) rootView, chatMsgBubble, chatMsgCaret,
          chatMsgJemmaAvatar);
    }
    // Example: "be.belnovik.android.jemmapassdemo:id/chat_msg_caret" if the caret is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
