/*
 * Turns layout view_assistant_cta_banner into a typed holder whose only view is its LinearLayout
 * root: inflate builds the tree, bind checks for null and casts the root, and rootView and
 * assistantCtaBannerRoot both hold that same object. No descendants are looked up, so children of
 * the layout get no fields here.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewAssistantCtaBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assistantCtaBannerRoot;

  private ViewAssistantCtaBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assistantCtaBannerRoot) {
    this.rootView = rootView;
    this.assistantCtaBannerRoot = assistantCtaBannerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssistantCtaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssistantCtaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root LayoutParams suited to parent; the
    // addView below then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_assistant_cta_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssistantCtaBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout assistantCtaBannerRoot = (LinearLayout) rootView;

    return new ViewAssistantCtaBannerBinding((LinearLayout) rootView, assistantCtaBannerRoot);
  }
}
