/*
 * Binds a badge layout with a LinearLayout root and four TextViews. inflate builds the tree from
 * item_rescuer_badge and passes it to bind. bind looks up each TextView by id and only then calls
 * the private constructor, so every field is non-null once an instance exists.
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

public final class ItemRescuerBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rescuerLang;

  @NonNull
  public final TextView rescuerName;

  @NonNull
  public final TextView rescuerSeen;

  @NonNull
  public final TextView rescuerSid;

  private ItemRescuerBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView rescuerLang,
      @NonNull TextView rescuerName, @NonNull TextView rescuerSeen, @NonNull TextView rescuerSid) {
    this.rootView = rootView;
    this.rescuerLang = rescuerLang;
    this.rescuerName = rescuerName;
    this.rescuerSeen = rescuerSeen;
    this.rescuerSid = rescuerSid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescuerBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the badge is returned detached and inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescuerBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the LinearLayout itself. Attaching is done
    // separately and needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rescuer_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescuerBadgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rescuer_lang;
      TextView rescuerLang = ViewBindings.findChildViewById(rootView, id);
      if (rescuerLang == null) {
        break missingId;
      }

      id = R.id.rescuer_name;
      TextView rescuerName = ViewBindings.findChildViewById(rootView, id);
      if (rescuerName == null) {
        break missingId;
      }

      id = R.id.rescuer_seen;
      TextView rescuerSeen = ViewBindings.findChildViewById(rootView, id);
      if (rescuerSeen == null) {
        break missingId;
      }

      id = R.id.rescuer_sid;
      TextView rescuerSid = ViewBindings.findChildViewById(rootView, id);
      if (rescuerSid == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemRescuerBadgeBinding((LinearLayout) rootView, rescuerLang, rescuerName,
          rescuerSeen, rescuerSid);
    }
    // id holds the first lookup that returned null; with only rescuer_seen missing, the message
    // ends in id/rescuer_seen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
