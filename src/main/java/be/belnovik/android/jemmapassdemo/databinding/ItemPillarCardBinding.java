/*
 * Binds a MaterialCardView to five TextViews and to the card itself. inflate builds
 * R.layout.item_pillar_card and passes it to bind. bind looks up the text views by id but takes
 * pillarCardRoot from the root view, so that field cannot cause the missing-id error. The binding
 * is complete and immutable once returned.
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

public final class ItemPillarCardBinding implements ViewBinding {
  /**
   * This is the same object as pillarCardRoot; both come from the same rootView reference in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView pillarCardCount;

  @NonNull
  public final TextView pillarCardEmoji;

  @NonNull
  public final TextView pillarCardIpsType;

  @NonNull
  public final TextView pillarCardLastUpdated;

  /**
   * Set from the root in bind rather than found by id, so it refers to the same card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView pillarCardRoot;

  @NonNull
  public final TextView pillarCardTitle;

  /**
   * Only bind calls this, once all the lookups have succeeded.
   */
  private ItemPillarCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView pillarCardCount, @NonNull TextView pillarCardEmoji,
      @NonNull TextView pillarCardIpsType, @NonNull TextView pillarCardLastUpdated,
      @NonNull MaterialCardView pillarCardRoot, @NonNull TextView pillarCardTitle) {
    this.rootView = rootView;
    this.pillarCardCount = pillarCardCount;
    this.pillarCardEmoji = pillarCardEmoji;
    this.pillarCardIpsType = pillarCardIpsType;
    this.pillarCardLastUpdated = pillarCardLastUpdated;
    this.pillarCardRoot = pillarCardRoot;
    this.pillarCardTitle = pillarCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no parent LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always sees the card root. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pillar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillarCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, emoji, ips_type, last_updated, then title. If count is present but emoji
    // is absent, the block exits there and the remaining views are not checked.
    missingId: {
      id = R.id.pillar_card_count;
      TextView pillarCardCount = ViewBindings.findChildViewById(rootView, id);
      if (pillarCardCount == null) {
        break missingId;
      }

      id = R.id.pillar_card_emoji;
      TextView pillarCardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (pillarCardEmoji == null) {
        break missingId;
      }

      id = R.id.pillar_card_ips_type;
      TextView pillarCardIpsType = ViewBindings.findChildViewById(rootView, id);
      if (pillarCardIpsType == null) {
        break missingId;
      }

      id = R.id.pillar_card_last_updated;
      TextView pillarCardLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (pillarCardLastUpdated == null) {
        break missingId;
      }

      // The root card itself serves as pillarCardRoot.
      MaterialCardView pillarCardRoot = (MaterialCardView) rootView;

      // Title is checked last, after the root cast, so a missing title is still reported through
      // the same break path.
      id = R.id.pillar_card_title;
      TextView pillarCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pillarCardTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as pillarCardRoot, so getRoot() and
      // pillarCardRoot return the same card.
      return new ItemPillarCardBinding((MaterialCardView) rootView, pillarCardCount, pillarCardEmoji,
          pillarCardIpsType, pillarCardLastUpdated, pillarCardRoot, pillarCardTitle);
    }
    // Example: "Missing required view with ID:
    // be.belnovik.android.jemmapassdemo:id/pillar_card_emoji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
