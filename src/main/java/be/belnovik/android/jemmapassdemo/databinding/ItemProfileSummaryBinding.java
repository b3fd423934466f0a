/*
 * Holds typed references to a card layout's MaterialCardView root and its five TextViews, so
 * callers reach them without repeated id lookups. Both inflate overloads end in bind. bind finds
 * each child by resource id in declaration order and only then calls the private constructor, so
 * an instance exists only once every view was found. The fields are final and set once, and
 * getRoot hands back the card so it can be placed in a parent.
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

public final class ItemProfileSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView profileCardCounters;

  @NonNull
  public final TextView profileCardDelete;

  @NonNull
  public final TextView profileCardDetails;

  @NonNull
  public final TextView profileCardName;

  @NonNull
  public final TextView profileCardStar;

  /**
   * Arguments are positional and all TextViews, so a swapped pair in bind's call would still
   * compile but wire the wrong view to a field.
   */
  private ItemProfileSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView profileCardCounters, @NonNull TextView profileCardDelete,
      @NonNull TextView profileCardDetails, @NonNull TextView profileCardName,
      @NonNull TextView profileCardStar) {
    this.rootView = rootView;
    this.profileCardCounters = profileCardCounters;
    this.profileCardDelete = profileCardDelete;
    this.profileCardDetails = profileCardDetails;
    this.profileCardName = profileCardName;
    this.profileCardStar = profileCardStar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is inflated without a parent's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the card root rather than
    // the parent, while parent still supplies layout params. A true attachToParent with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.profile_card_counters;
      TextView profileCardCounters = ViewBindings.findChildViewById(rootView, id);
      if (profileCardCounters == null) {
        break missingId;
      }

      id = R.id.profile_card_delete;
      TextView profileCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (profileCardDelete == null) {
        break missingId;
      }

      id = R.id.profile_card_details;
      TextView profileCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileCardDetails == null) {
        break missingId;
      }

      id = R.id.profile_card_name;
      TextView profileCardName = ViewBindings.findChildViewById(rootView, id);
      if (profileCardName == null) {
        break missingId;
      }

      id = R.id.profile_card_star;
      TextView profileCardStar = ViewBindings.findChildViewById(rootView, id);
      if (profileCardStar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ItemProfileSummaryBinding((MaterialCardView) rootView, profileCardCounters,
          profileCardDelete, profileCardDetails, profileCardName, profileCardStar);
    }
    // Reached only through a break, so id holds the first lookup that failed. If only the star is
    // absent, the message names "be.belnovik.android.jemmapassdemo:id/profile_card_star".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
