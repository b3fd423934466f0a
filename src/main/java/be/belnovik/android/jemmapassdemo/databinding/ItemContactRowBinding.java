/*
 * Binds a MaterialCardView to its three TextViews: name, subtitle and a third line. inflate builds
 * R.layout.item_contact_row and delegates to bind, or callers can run bind on a tree they already
 * hold. bind verifies every id before the private constructor runs, so an instance never holds a
 * null view.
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

public final class ItemContactRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contactRowLine3;

  @NonNull
  public final TextView contactRowName;

  @NonNull
  public final TextView contactRowSubtitle;

  /**
   * Parameter order follows the alphabetical order of the field names, not the order the lines
   * appear on screen.
   */
  private ItemContactRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView contactRowLine3, @NonNull TextView contactRowName,
      @NonNull TextView contactRowSubtitle) {
    this.rootView = rootView;
    this.contactRowLine3 = contactRowLine3;
    this.contactRowName = contactRowName;
    this.contactRowSubtitle = contactRowSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the card root. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line3, name, subtitle. If line3 is absent, the block exits at once with id still
    // R.id.contact_row_line3, and name and subtitle are not searched.
    missingId: {
      id = R.id.contact_row_line3;
      TextView contactRowLine3 = ViewBindings.findChildViewById(rootView, id);
      if (contactRowLine3 == null) {
        break missingId;
      }

      id = R.id.contact_row_name;
      TextView contactRowName = ViewBindings.findChildViewById(rootView, id);
      if (contactRowName == null) {
        break missingId;
      }

      id = R.id.contact_row_subtitle;
      TextView contactRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactRowSubtitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ItemContactRowBinding((MaterialCardView) rootView, contactRowLine3, contactRowName,
          contactRowSubtitle);
    }
    // Resolves the integer id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
