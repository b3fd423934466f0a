/*
 * Holds typed references to three TextViews inside a tile layout whose root is a LinearLayout.
 * Both inflate overloads build the tile and pass it to bind. bind finds each child by id and
 * throws naming the first one that is absent.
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

@SuppressWarnings({"unused", "deprecation"})
public final class ViewPillarTileBinding implements ViewBinding {
  // Typed as LinearLayout so getRoot callers need no cast.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pillarTileCount;

  @NonNull
  public final TextView pillarTileEmoji;

  @NonNull
  public final TextView pillarTileLabel;

  // Stores the references without checks; bind has already confirmed all three.
  private ViewPillarTileBinding(@NonNull LinearLayout rootView, @NonNull TextView pillarTileCount,
      @NonNull TextView pillarTileEmoji, @NonNull TextView pillarTileLabel) {
    this.rootView = rootView;
    this.pillarTileCount = pillarTileCount;
    this.pillarTileEmoji = pillarTileEmoji;
    this.pillarTileLabel = pillarTileLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPillarTileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes, and the tile
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPillarTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the tile itself is returned for bind; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_pillar_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPillarTileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups go count, emoji, label. If emoji and label are both absent, id holds
    // R.id.pillar_tile_emoji at the break, so only emoji is reported.
    missingId: {
      id = R.id.pillar_tile_count;
      TextView pillarTileCount = ViewBindings.findChildViewById(rootView, id);
      if (pillarTileCount == null) {
        break missingId;
      }

      id = R.id.pillar_tile_emoji;
      TextView pillarTileEmoji = ViewBindings.findChildViewById(rootView, id);
      if (pillarTileEmoji == null) {
        break missingId;
      }

      id = R.id.pillar_tile_label;
      TextView pillarTileLabel = ViewBindings.findChildViewById(rootView, id);
      if (pillarTileLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tile's root is not a LinearLayout.
      return new ViewPillarTileBinding((LinearLayout) rootView, pillarTileCount, pillarTileEmoji, pillarTileLabel);
    }
    // The message uses the package:id/entry name, such as one ending in id/pillar_tile_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
