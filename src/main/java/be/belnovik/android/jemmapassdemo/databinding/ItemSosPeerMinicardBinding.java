/*
 * Binds a small card with a MaterialCardView root and five TextViews. Both inflate overloads route
 * through bind, which resolves the children by id in declaration order and throws on the first one
 * missing. The private constructor is therefore only ever given non-null views. getRoot returns
 * the card for the caller to attach or show.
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

public final class ItemSosPeerMinicardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its type is what the cast in bind requires.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView sosPeerDistance;

  @NonNull
  public final TextView sosPeerEmoji;

  @NonNull
  public final TextView sosPeerName;

  @NonNull
  public final TextView sosPeerSaltPill;

  @NonNull
  public final TextView sosPeerSubline;

  /**
   * All five arguments are TextViews, so their order must match bind's call; swapping two still
   * compiles but fills the wrong fields.
   */
  private ItemSosPeerMinicardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView sosPeerDistance, @NonNull TextView sosPeerEmoji,
      @NonNull TextView sosPeerName, @NonNull TextView sosPeerSaltPill,
      @NonNull TextView sosPeerSubline) {
    this.rootView = rootView;
    this.sosPeerDistance = sosPeerDistance;
    this.sosPeerEmoji = sosPeerEmoji;
    this.sosPeerName = sosPeerName;
    this.sosPeerSaltPill = sosPeerSaltPill;
    this.sosPeerSubline = sosPeerSubline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosPeerMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosPeerMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the card is returned rather than the parent, and parent
    // only supplies layout params. Passing attachToParent true with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_sos_peer_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosPeerMinicardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sos_peer_distance;
      TextView sosPeerDistance = ViewBindings.findChildViewById(rootView, id);
      if (sosPeerDistance == null) {
        break missingId;
      }

      id = R.id.sos_peer_emoji;
      TextView sosPeerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sosPeerEmoji == null) {
        break missingId;
      }

      id = R.id.sos_peer_name;
      TextView sosPeerName = ViewBindings.findChildViewById(rootView, id);
      if (sosPeerName == null) {
        break missingId;
      }

      id = R.id.sos_peer_salt_pill;
      TextView sosPeerSaltPill = ViewBindings.findChildViewById(rootView, id);
      if (sosPeerSaltPill == null) {
        break missingId;
      }

      id = R.id.sos_peer_subline;
      TextView sosPeerSubline = ViewBindings.findChildViewById(rootView, id);
      if (sosPeerSubline == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a MaterialCardView or the cast
      // throws ClassCastException.
      return new ItemSosPeerMinicardBinding((MaterialCardView) rootView, sosPeerDistance,
          sosPeerEmoji, sosPeerName, sosPeerSaltPill, sosPeerSubline);
    }
    // Only reached by a break, with id set to the first lookup that returned null. The message
    // reads e.g. "Missing required view with ID:
    // be.belnovik.android.jemmapassdemo:id/sos_peer_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
