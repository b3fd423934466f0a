/*
 * Binds the view_livescan_overlay layout, which is inflated directly into a caller-supplied
 * parent. That parent then becomes the binding's root rather than a view of the layout's own.
 * inflate attaches the layout's children, then bind finds eight required views among the parent's
 * children. It fills the fields with three LinearLayouts and five TextViews. Unlike a single-root
 * layout, there is no detached inflate path.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewLivescanOverlayBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given; through inflate it is the caller's parent, so getRoot
   * returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout livescanCandidateChips;

  @NonNull
  public final TextView livescanHintBanner;

  @NonNull
  public final TextView livescanOcrLive;

  @NonNull
  public final TextView livescanSafeAltBox;

  @NonNull
  public final TextView livescanStreamText;

  @NonNull
  public final LinearLayout livescanVerdictBadges;

  @NonNull
  public final LinearLayout livescanVerdictBox;

  @NonNull
  public final TextView livescanVerdictHeader;

  private ViewLivescanOverlayBinding(@NonNull View rootView,
      @NonNull LinearLayout livescanCandidateChips, @NonNull TextView livescanHintBanner,
      @NonNull TextView livescanOcrLive, @NonNull TextView livescanSafeAltBox,
      @NonNull TextView livescanStreamText, @NonNull LinearLayout livescanVerdictBadges,
      @NonNull LinearLayout livescanVerdictBox, @NonNull TextView livescanVerdictHeader) {
    this.rootView = rootView;
    this.livescanCandidateChips = livescanCandidateChips;
    this.livescanHintBanner = livescanHintBanner;
    this.livescanOcrLive = livescanOcrLive;
    this.livescanSafeAltBox = livescanSafeAltBox;
    this.livescanStreamText = livescanStreamText;
    this.livescanVerdictBadges = livescanVerdictBadges;
    this.livescanVerdictBox = livescanVerdictBox;
    this.livescanVerdictHeader = livescanVerdictHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, because the layout's views must go straight into a parent.
   */
  @NonNull
  public static ViewLivescanOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately. Calling this twice on one parent adds a second set.
    inflater.inflate(R.layout.view_livescan_overlay, parent);
    // bind searches the parent, since the inflated views now live among its children.
    return bind(parent);
  }

  @NonNull
  public static ViewLivescanOverlayBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported by name.
    int id;
    // Each lookup that returns null breaks out with id still naming that view. For example, if
    // livescan_ocr_live is absent, the chips and hint banner are found first, and the message then
    // names livescan_ocr_live.
    missingId: {
      id = R.id.livescan_candidate_chips;
      LinearLayout livescanCandidateChips = ViewBindings.findChildViewById(rootView, id);
      if (livescanCandidateChips == null) {
        break missingId;
      }

      id = R.id.livescan_hint_banner;
      TextView livescanHintBanner = ViewBindings.findChildViewById(rootView, id);
      if (livescanHintBanner == null) {
        break missingId;
      }

      id = R.id.livescan_ocr_live;
      TextView livescanOcrLive = ViewBindings.findChildViewById(rootView, id);
      if (livescanOcrLive == null) {
        break missingId;
      }

      id = R.id.livescan_safe_alt_box;
      TextView livescanSafeAltBox = ViewBindings.findChildViewById(rootView, id);
      if (livescanSafeAltBox == null) {
        break missingId;
      }

      id = R.id.livescan_stream_text;
      TextView livescanStreamText = ViewBindings.findChildViewById(rootView, id);
      if (livescanStreamText == null) {
        break missingId;
      }

      id = R.id.livescan_verdict_badges;
      LinearLayout livescanVerdictBadges = ViewBindings.findChildViewById(rootView, id);
      if (livescanVerdictBadges == null) {
        break missingId;
      }

      id = R.id.livescan_verdict_box;
      LinearLayout livescanVerdictBox = ViewBindings.findChildViewById(rootView, id);
      if (livescanVerdictBox == null) {
        break missingId;
      }

      id = R.id.livescan_verdict_header;
      TextView livescanVerdictHeader = ViewBindings.findChildViewById(rootView, id);
      if (livescanVerdictHeader == null) {
        break missingId;
      }

      // No cast is needed because the root is typed as a plain View.
      return new ViewLivescanOverlayBinding(rootView, livescanCandidateChips, livescanHintBanner,
          livescanOcrLive, livescanSafeAltBox, livescanStreamText, livescanVerdictBadges,
          livescanVerdictBox, livescanVerdictHeader);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
