/*
 * Gives typed access to the card and five text views of the item_profile_other layout. Either
 * inflate method creates the layout and passes its root to bind, and bind can also be called on an
 * already inflated view. The instance is built only once every child is found; a missing one
 * throws NullPointerException naming its ID.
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

public final class ItemProfileOtherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView profileOtherCounts;

  @NonNull
  public final TextView profileOtherEmoji;

  @NonNull
  public final TextView profileOtherMeta;

  @NonNull
  public final TextView profileOtherName;

  @NonNull
  public final TextView profileOtherSource;

  private ItemProfileOtherBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView profileOtherCounts, @NonNull TextView profileOtherEmoji,
      @NonNull TextView profileOtherMeta, @NonNull TextView profileOtherName,
      @NonNull TextView profileOtherSource) {
    this.rootView = rootView;
    this.profileOtherCounts = profileOtherCounts;
    this.profileOtherEmoji = profileOtherEmoji;
    this.profileOtherMeta = profileOtherMeta;
    this.profileOtherName = profileOtherName;
    this.profileOtherSource = profileOtherSource;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_profile_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it naming the first absent child. For
    // example, if profile_other_meta is missing, counts and emoji are found, id becomes
    // R.id.profile_other_meta, and name and source are never searched.
    missingId: {
      id = R.id.profile_other_counts;
      TextView profileOtherCounts = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherCounts == null) {
        break missingId;
      }

      id = R.id.profile_other_emoji;
      TextView profileOtherEmoji = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherEmoji == null) {
        break missingId;
      }

      id = R.id.profile_other_meta;
      TextView profileOtherMeta = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherMeta == null) {
        break missingId;
      }

      id = R.id.profile_other_name;
      TextView profileOtherName = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherName == null) {
        break missingId;
      }

      id = R.id.profile_other_source;
      TextView profileOtherSource = ViewBindings.findChildViewById(rootView, id);
      if (profileOtherSource == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // MaterialCardView fails with ClassCastException at this point.
      return new ItemProfileOtherBinding((MaterialCardView) rootView, profileOtherCounts,
          profileOtherEmoji, profileOtherMeta, profileOtherName, profileOtherSource);
    }
    // Reached only via a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
