/*
 * Binds a peer row card: a MaterialCardView root holding six ImageButtons and six TextViews,
 * exposed as final fields. inflate builds the view tree from the item_radar_peer_row layout and
 * hands it to bind. bind resolves all twelve children by id before calling the private
 * constructor, so a returned binding never holds a null field. Callers use getRoot to place the
 * card and use the fields to fill in text and hook up the buttons.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemRadarPeerRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose MaterialCardView return type relies on the
   * cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The six action buttons follow, and bind checks them in the order they are declared, so the
   * first absent one is the one reported.
   */
  @NonNull
  public final ImageButton radarPeerActionDcd;

  @NonNull
  public final ImageButton radarPeerActionEvac;

  @NonNull
  public final ImageButton radarPeerActionEval;

  @NonNull
  public final ImageButton radarPeerActionHelp;

  @NonNull
  public final ImageButton radarPeerActionStab;

  @NonNull
  public final ImageButton radarPeerActionWait;

  @NonNull
  public final TextView radarPeerDistance;

  @NonNull
  public final TextView radarPeerEmoji;

  @NonNull
  public final TextView radarPeerMeta;

  @NonNull
  public final TextView radarPeerName;

  @NonNull
  public final TextView radarPeerSaltPill;

  @NonNull
  public final TextView radarPeerSummary;

  /**
   * Twelve child arguments, in the order bind passes them. The ImageButtons share one type and the
   * TextViews another, so misordered arguments compile yet bind views to the wrong fields.
   */
  private ItemRadarPeerRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton radarPeerActionDcd, @NonNull ImageButton radarPeerActionEvac,
      @NonNull ImageButton radarPeerActionEval, @NonNull ImageButton radarPeerActionHelp,
      @NonNull ImageButton radarPeerActionStab, @NonNull ImageButton radarPeerActionWait,
      @NonNull TextView radarPeerDistance, @NonNull TextView radarPeerEmoji,
      @NonNull TextView radarPeerMeta, @NonNull TextView radarPeerName,
      @NonNull TextView radarPeerSaltPill, @NonNull TextView radarPeerSummary) {
    this.rootView = rootView;
    this.radarPeerActionDcd = radarPeerActionDcd;
    this.radarPeerActionEvac = radarPeerActionEvac;
    this.radarPeerActionEval = radarPeerActionEval;
    this.radarPeerActionHelp = radarPeerActionHelp;
    this.radarPeerActionStab = radarPeerActionStab;
    this.radarPeerActionWait = radarPeerActionWait;
    this.radarPeerDistance = radarPeerDistance;
    this.radarPeerEmoji = radarPeerEmoji;
    this.radarPeerMeta = radarPeerMeta;
    this.radarPeerName = radarPeerName;
    this.radarPeerSaltPill = radarPeerSaltPill;
    this.radarPeerSummary = radarPeerSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadarPeerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadarPeerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself; a non-null
    // parent only provides layout params, and attaching is done by addView below. A true
    // attachToParent with a null parent throws NullPointerException on that call.
    View root = inflater.inflate(R.layout.item_radar_peer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadarPeerRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.radar_peer_action_dcd;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment. If the view under this id is not an ImageButton, this line throws
      // ClassCastException instead of breaking out.
      ImageButton radarPeerActionDcd = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionDcd == null) {
        break missingId;
      }

      id = R.id.radar_peer_action_evac;
      ImageButton radarPeerActionEvac = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionEvac == null) {
        break missingId;
      }

      id = R.id.radar_peer_action_eval;
      ImageButton radarPeerActionEval = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionEval == null) {
        break missingId;
      }

      id = R.id.radar_peer_action_help;
      ImageButton radarPeerActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionHelp == null) {
        break missingId;
      }

      id = R.id.radar_peer_action_stab;
      ImageButton radarPeerActionStab = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionStab == null) {
        break missingId;
      }

      id = R.id.radar_peer_action_wait;
      ImageButton radarPeerActionWait = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerActionWait == null) {
        break missingId;
      }

      id = R.id.radar_peer_distance;
      TextView radarPeerDistance = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerDistance == null) {
        break missingId;
      }

      id = R.id.radar_peer_emoji;
      TextView radarPeerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerEmoji == null) {
        break missingId;
      }

      id = R.id.radar_peer_meta;
      TextView radarPeerMeta = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerMeta == null) {
        break missingId;
      }

      id = R.id.radar_peer_name;
      TextView radarPeerName = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerName == null) {
        break missingId;
      }

      id = R.id.radar_peer_salt_pill;
      TextView radarPeerSaltPill = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerSaltPill == null) {
        break missingId;
      }

      id = R.id.radar_peer_summary;
      TextView radarPeerSummary = ViewBindings.findChildViewById(rootView, id);
      if (radarPeerSummary == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // MaterialCardView.
      return new ItemRadarPeerRowBinding((MaterialCardView) rootView, radarPeerActionDcd,
          radarPeerActionEvac, radarPeerActionEval, radarPeerActionHelp, radarPeerActionStab,
          radarPeerActionWait, radarPeerDistance, radarPeerEmoji, radarPeerMeta, radarPeerName,
          radarPeerSaltPill, radarPeerSummary);
    }
    // Only a break gets here, so id is the first failed lookup. If the distance text and the
    // summary are both missing, distance is checked earlier, and the message ends in
    // id/radar_peer_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
