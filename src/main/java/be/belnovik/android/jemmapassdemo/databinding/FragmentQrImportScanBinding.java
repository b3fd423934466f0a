/*
 * Gives typed access to the three views of the fragment_qr_import_scan layout: a camera
 * PreviewView, a hint TextView and a cancel MaterialButton, all under a FrameLayout root. inflate
 * inflates the layout and hands it to bind. bind looks each view up by ID and, if any is absent,
 * fails with that view's resource name.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentQrImportScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton qrCancelBtn;

  @NonNull
  public final TextView qrHintText;

  /**
   * This is CameraX's PreviewView, the surface a camera preview is drawn into; the binding only
   * holds the reference.
   */
  @NonNull
  public final PreviewView qrPreviewView;

  private FragmentQrImportScanBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton qrCancelBtn, @NonNull TextView qrHintText,
      @NonNull PreviewView qrPreviewView) {
    this.rootView = rootView;
    this.qrCancelBtn = qrCancelBtn;
    this.qrHintText = qrHintText;
    this.qrPreviewView = qrPreviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrImportScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrImportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout params. It is attached explicitly
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_import_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrImportScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view not found.
    // For example, it holds R.id.qr_hint_text if the cancel button exists but the hint does not.
    missingId: {
      id = R.id.qr_cancel_btn;
      MaterialButton qrCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrCancelBtn == null) {
        break missingId;
      }

      id = R.id.qr_hint_text;
      TextView qrHintText = ViewBindings.findChildViewById(rootView, id);
      if (qrHintText == null) {
        break missingId;
      }

      id = R.id.qr_preview_view;
      PreviewView qrPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (qrPreviewView == null) {
        break missingId;
      }

      // Casting to FrameLayout ties bind to layouts whose root is a FrameLayout; any other view
      // type throws ClassCastException.
      return new FragmentQrImportScanBinding((FrameLayout) rootView, qrCancelBtn, qrHintText,
          qrPreviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
