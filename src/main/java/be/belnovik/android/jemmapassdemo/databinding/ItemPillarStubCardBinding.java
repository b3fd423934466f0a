/*
 * Gives typed access to the card and three text views of the item_pillar_stub_card layout, so
 * callers avoid repeated lookups. Either inflate method creates the layout and passes its root to
 * bind. bind can also be called on a view already inflated from that layout. A missing child stops
 * binding with a NullPointerException that names the missing ID.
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

public final class ItemPillarStubCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child for it.
   */
  @NonNull
  public final MaterialCardView pillarStubCardRoot;

  @NonNull
  public final TextView pillarStubEmoji;

  @NonNull
  public final TextView pillarStubIpsType;

  @NonNull
  public final TextView pillarStubTitle;

  private ItemPillarStubCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView pillarStubCardRoot, @NonNull TextView pillarStubEmoji,
      @NonNull TextView pillarStubIpsType, @NonNull TextView pillarStubTitle) {
    this.rootView = rootView;
    this.pillarStubCardRoot = pillarStubCardRoot;
    this.pillarStubEmoji = pillarStubEmoji;
    this.pillarStubIpsType = pillarStubIpsType;
    this.pillarStubTitle = pillarStubTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillarStubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillarStubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated card rather than the
    // parent. Attaching is done separately below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pillar_stub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillarStubCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MaterialCardView pillarStubCardRoot = (MaterialCardView) rootView;

    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the first absent
    // child. For example, with pillar_stub_ips_type missing, id ends as R.id.pillar_stub_ips_type
    // and the title is never searched.
    missingId: {
      id = R.id.pillar_stub_emoji;
      TextView pillarStubEmoji = ViewBindings.findChildViewById(rootView, id);
      if (pillarStubEmoji == null) {
        break missingId;
      }

      id = R.id.pillar_stub_ips_type;
      TextView pillarStubIpsType = ViewBindings.findChildViewById(rootView, id);
      if (pillarStubIpsType == null) {
        break missingId;
      }

      id = R.id.pillar_stub_title;
      TextView pillarStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pillarStubTitle == null) {
        break missingId;
      }

      return new ItemPillarStubCardBinding((MaterialCardView) rootView, pillarStubCardRoot,
          pillarStubEmoji, pillarStubIpsType, pillarStubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
