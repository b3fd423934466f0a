/*
 * Turns layout view_demo_not_ready_banner into a typed holder: inflate builds the tree, bind finds
 * the banner_text TextView under the root and casts the root to LinearLayout, and demoBannerRoot
 * and getRoot return that same root. Binding either fills both fields or throws.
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

public final class ViewDemoNotReadyBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout demoBannerRoot;

  private ViewDemoNotReadyBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerText, @NonNull LinearLayout demoBannerRoot) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.demoBannerRoot = demoBannerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoNotReadyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoNotReadyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_demo_not_ready_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoNotReadyBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has one exit, so id is always banner_text when the
    // break is taken.
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      LinearLayout demoBannerRoot = (LinearLayout) rootView;

      return new ViewDemoNotReadyBannerBinding((LinearLayout) rootView, bannerText, demoBannerRoot);
    }
    // Example: a layout without banner_text gives "Missing required view with ID:
    // be.belnovik.android.jemmapassdemo:id/banner_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
