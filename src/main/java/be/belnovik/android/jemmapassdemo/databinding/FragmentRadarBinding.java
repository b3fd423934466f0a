/*
 * Binds the seven views of the fragment_radar layout, rooted in a CoordinatorLayout, to public
 * final fields. They include the custom RadarOverlayView from the ui.radar package. inflate
 * creates the tree and passes it to bind, which resolves each view by ID and reports the first
 * missing one by resource name before it builds anything. Two ExtendedFloatingActionButton fields,
 * a RecyclerView, a toolbar and two TextViews make up the rest.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;
import be.belnovik.android.jemmapassdemo.ui.radar.RadarOverlayView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentRadarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton radarBtnScanQr;

  @NonNull
  public final ExtendedFloatingActionButton radarBtnStop;

  @NonNull
  public final TextView radarEmptyState;

  @NonNull
  public final TextView radarListHeader;

  /**
   * Typed to the app's own RadarOverlayView class, so bind's lookup casts to it, and any other
   * view class under radar_overlay throws ClassCastException.
   */
  @NonNull
  public final RadarOverlayView radarOverlay;

  @NonNull
  public final MaterialToolbar radarToolbarBack;

  @NonNull
  public final RecyclerView radarVictimList;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private FragmentRadarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton radarBtnScanQr,
      @NonNull ExtendedFloatingActionButton radarBtnStop, @NonNull TextView radarEmptyState,
      @NonNull TextView radarListHeader, @NonNull RadarOverlayView radarOverlay,
      @NonNull MaterialToolbar radarToolbarBack, @NonNull RecyclerView radarVictimList) {
    this.rootView = rootView;
    this.radarBtnScanQr = radarBtnScanQr;
    this.radarBtnStop = radarBtnStop;
    this.radarEmptyState = radarEmptyState;
    this.radarListHeader = radarListHeader;
    this.radarOverlay = radarOverlay;
    this.radarToolbarBack = radarToolbarBack;
    this.radarVictimList = radarVictimList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only shapes the
    // root's layout params. addView below does the attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Checks run in alphabetical order of ID. For example, if both radar_empty_state and
    // radar_victim_list are missing, only radar_empty_state is reported, because the first break
    // skips the rest.
    missingId: {
      id = R.id.radar_btn_scan_qr;
      ExtendedFloatingActionButton radarBtnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (radarBtnScanQr == null) {
        break missingId;
      }

      id = R.id.radar_btn_stop;
      ExtendedFloatingActionButton radarBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (radarBtnStop == null) {
        break missingId;
      }

      id = R.id.radar_empty_state;
      TextView radarEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (radarEmptyState == null) {
        break missingId;
      }

      id = R.id.radar_list_header;
      TextView radarListHeader = ViewBindings.findChildViewById(rootView, id);
      if (radarListHeader == null) {
        break missingId;
      }

      id = R.id.radar_overlay;
      RadarOverlayView radarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (radarOverlay == null) {
        break missingId;
      }

      id = R.id.radar_toolbar_back;
      MaterialToolbar radarToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (radarToolbarBack == null) {
        break missingId;
      }

      id = R.id.radar_victim_list;
      RecyclerView radarVictimList = ViewBindings.findChildViewById(rootView, id);
      if (radarVictimList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentRadarBinding((CoordinatorLayout) rootView, radarBtnScanQr, radarBtnStop,
          radarEmptyState, radarListHeader, radarOverlay, radarToolbarBack, radarVictimList);
    }
    // Resolves id, which still holds the value of the failed lookup, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
