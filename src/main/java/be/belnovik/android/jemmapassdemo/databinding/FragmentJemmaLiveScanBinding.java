/*
 * Binds the live-scan screen's three views (camera preview, scan overlay and cancel button) under
 * a FrameLayout root. inflate delegates to bind, which finds each ID in turn. It throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding always has all
 * three views.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanOverlayView;

import com.google.android.material.button.MaterialButton;

public final class FragmentJemmaLiveScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton livescanCancelBtn;

  /**
   * The result is typed as LiveScanOverlayView, so a view of another class under this ID fails the
   * assignment with ClassCastException instead of leading to the missing-view error.
   */
  @NonNull
  public final LiveScanOverlayView livescanOverlay;

  @NonNull
  public final PreviewView livescanPreview;

  private FragmentJemmaLiveScanBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton livescanCancelBtn, @NonNull LiveScanOverlayView livescanOverlay,
      @NonNull PreviewView livescanPreview) {
    this.rootView = rootView;
    this.livescanCancelBtn = livescanCancelBtn;
    this.livescanOverlay = livescanOverlay;
    this.livescanPreview = livescanPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJemmaLiveScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJemmaLiveScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root itself is returned; parent only contributes layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.fragment_jemma_live_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJemmaLiveScanBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the return to the throw, with id holding the ID that
    // was not found.
    missingId: {
      id = R.id.livescan_cancel_btn;
      MaterialButton livescanCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (livescanCancelBtn == null) {
        break missingId;
      }

      id = R.id.livescan_overlay;
      LiveScanOverlayView livescanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (livescanOverlay == null) {
        break missingId;
      }

      id = R.id.livescan_preview;
      PreviewView livescanPreview = ViewBindings.findChildViewById(rootView, id);
      if (livescanPreview == null) {
        break missingId;
      }

      // Casting to FrameLayout requires that root type in the layout.
      return new FragmentJemmaLiveScanBinding((FrameLayout) rootView, livescanCancelBtn,
          livescanOverlay, livescanPreview);
    }
    // For an absent preview, the message ends with a resource name of the form
    // package:id/livescan_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
