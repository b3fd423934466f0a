/*
 * Binds the view_export_format_card layout to typed fields under a MaterialCardView root. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds the four required
 * text views and hands them to the private constructor. Callers then use the public final fields
 * and getRoot.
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

public final class ViewExportFormatCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView exportCardEmoji;

  @NonNull
  public final TextView exportCardSize;

  @NonNull
  public final TextView exportCardSpec;

  @NonNull
  public final TextView exportCardTitle;

  private ViewExportFormatCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView exportCardEmoji, @NonNull TextView exportCardSize,
      @NonNull TextView exportCardSpec, @NonNull TextView exportCardTitle) {
    this.rootView = rootView;
    this.exportCardEmoji = exportCardEmoji;
    this.exportCardSize = exportCardSize;
    this.exportCardSpec = exportCardSpec;
    this.exportCardTitle = exportCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExportFormatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to become LayoutParams for, so
    // the caller sets sizing when it adds the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExportFormatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params. Attaching is
    // done separately below, so bind receives the card itself; inflating with attach set would
    // return the parent instead.
    View root = inflater.inflate(R.layout.view_export_format_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExportFormatCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported by name.
    int id;
    // A break leaves this labelled block at the first missing view, and id still holds that view's
    // ID. For example, if export_card_size is absent, id becomes R.id.export_card_size, the break
    // fires, and the spec and title lookups never run.
    missingId: {
      id = R.id.export_card_emoji;
      TextView exportCardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (exportCardEmoji == null) {
        break missingId;
      }

      id = R.id.export_card_size;
      TextView exportCardSize = ViewBindings.findChildViewById(rootView, id);
      if (exportCardSize == null) {
        break missingId;
      }

      id = R.id.export_card_spec;
      TextView exportCardSpec = ViewBindings.findChildViewById(rootView, id);
      if (exportCardSpec == null) {
        break missingId;
      }

      id = R.id.export_card_title;
      TextView exportCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportCardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView, even when
      // all four children were found.
      return new ViewExportFormatCardBinding((MaterialCardView) rootView, exportCardEmoji,
          exportCardSize, exportCardSpec, exportCardTitle);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
