/*
 * Holds the seven child views of the splash layout as typed final fields, so callers reach them
 * without their own lookups. Either inflate overload builds the tree from R.layout.fragment_splash
 * and hands it to bind. bind finds each required child by id, casts the root to ConstraintLayout,
 * and either returns a fully populated binding or throws.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView splashAppName;

  @NonNull
  public final ImageView splashMascot;

  @NonNull
  public final TextView splashOfflineChip;

  @NonNull
  public final TextView splashPhaseDetail;

  @NonNull
  public final TextView splashPhaseLabel;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashTagline;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no public field is
   * ever null.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView splashAppName, @NonNull ImageView splashMascot,
      @NonNull TextView splashOfflineChip, @NonNull TextView splashPhaseDetail,
      @NonNull TextView splashPhaseLabel, @NonNull ProgressBar splashProgress,
      @NonNull TextView splashTagline) {
    this.rootView = rootView;
    this.splashAppName = splashAppName;
    this.splashMascot = splashMascot;
    this.splashOfflineChip = splashOfflineChip;
    this.splashPhaseDetail = splashPhaseDetail;
    this.splashPhaseLabel = splashPhaseLabel;
    this.splashProgress = splashProgress;
    this.splashTagline = splashTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build LayoutParams from, so
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root and not parent; parent
    // only supplies LayoutParams. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first absent view. Example: if splash_app_name is found but splash_mascot is not,
    // the remaining five lookups are skipped and the message names splash_mascot.
    missingId: {
      id = R.id.splash_app_name;
      TextView splashAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashAppName == null) {
        break missingId;
      }

      id = R.id.splash_mascot;
      ImageView splashMascot = ViewBindings.findChildViewById(rootView, id);
      if (splashMascot == null) {
        break missingId;
      }

      id = R.id.splash_offline_chip;
      TextView splashOfflineChip = ViewBindings.findChildViewById(rootView, id);
      if (splashOfflineChip == null) {
        break missingId;
      }

      id = R.id.splash_phase_detail;
      TextView splashPhaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (splashPhaseDetail == null) {
        break missingId;
      }

      id = R.id.splash_phase_label;
      TextView splashPhaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (splashPhaseLabel == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splash_tagline;
      TextView splashTagline = ViewBindings.findChildViewById(rootView, id);
      if (splashTagline == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentSplashBinding((ConstraintLayout) rootView, splashAppName, splashMascot,
          splashOfflineChip, splashPhaseDetail, splashPhaseLabel, splashProgress, splashTagline);
    }
    // The message names the resource entry, e.g.
    // "be.belnovik.android.jemmapassdemo:id/splash_tagline".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so one id is reported even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
