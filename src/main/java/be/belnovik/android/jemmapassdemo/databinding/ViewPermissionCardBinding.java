/*
 * Holds typed references to five TextViews inside a permission card whose root is a
 * MaterialCardView. Both inflate overloads build the tree and pass it to bind. bind finds each
 * child by id in alphabetical order and throws at the first absent one. Otherwise it returns a
 * holder with final fields.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from the static factories, after bind has
 * checked every view.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ViewPermissionCardBinding implements ViewBinding {
  // Typed as the card class so getRoot callers need no cast.
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView permCardDescription;

  @NonNull
  public final TextView permCardEmoji;

  @NonNull
  public final TextView permCardStatusPill;

  @NonNull
  public final TextView permCardTitle;

  @NonNull
  public final TextView permCardUnderlying;

  // Stores the references without checks; bind guarantees each one is non-null before calling.
  private ViewPermissionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView permCardDescription, @NonNull TextView permCardEmoji,
      @NonNull TextView permCardStatusPill, @NonNull TextView permCardTitle,
      @NonNull TextView permCardUnderlying) {
    this.rootView = rootView;
    this.permCardDescription = permCardDescription;
    this.permCardEmoji = permCardEmoji;
    this.permCardStatusPill = permCardStatusPill;
    this.permCardTitle = permCardTitle;
    this.permCardUnderlying = permCardUnderlying;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes, and the card
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so the returned view is the card itself, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_permission_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failing view. If only
    // perm_card_title is absent, three lookups have succeeded and id holds R.id.perm_card_title.
    missingId: {
      id = R.id.perm_card_description;
      TextView permCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (permCardDescription == null) {
        break missingId;
      }

      id = R.id.perm_card_emoji;
      TextView permCardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (permCardEmoji == null) {
        break missingId;
      }

      id = R.id.perm_card_status_pill;
      TextView permCardStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (permCardStatusPill == null) {
        break missingId;
      }

      id = R.id.perm_card_title;
      TextView permCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (permCardTitle == null) {
        break missingId;
      }

      id = R.id.perm_card_underlying;
      TextView permCardUnderlying = ViewBindings.findChildViewById(rootView, id);
      if (permCardUnderlying == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException when
      // the root is not a MaterialCardView.
      return new ViewPermissionCardBinding((MaterialCardView) rootView, permCardDescription, permCardEmoji, permCardStatusPill, permCardTitle, permCardUnderlying);
    }
    // The message carries a package:id/entry name, for example one ending in
    // id/perm_card_underlying if the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
