/*
 * Binds the SOS broadcast layout to six typed view references. inflate builds
 * R.layout.fragment_sos_broadcast and passes the root to bind, which requires a stop button, a
 * header, a RecyclerView, an empty-state text, a RadarOverlayView from the app's radar package and
 * a toolbar. Lookups run in a fixed order, and the first absent id aborts binding with a
 * NullPointerException that names it. The finished object holds only these final references.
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

/**
 * ViewBinding voor `fragment_sos_broadcast.xml`.
 */
public final class FragmentSosBroadcastBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot. bind casts its input to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton sosBtnStop;

    @NonNull
    public final TextView sosListHeader;

    @NonNull
    public final RecyclerView sosPeerList;

    @NonNull
    public final TextView sosRadarEmpty;

    /**
     * App-specific view class. findChildViewById returns it typed as RadarOverlayView, so a
     * different view class under this id fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final RadarOverlayView sosRadarOverlay;

    @NonNull
    public final MaterialToolbar sosToolbarBack;

    /**
     * Private, so only bind creates instances, after it has confirmed that all six views exist.
     */
    private FragmentSosBroadcastBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull ExtendedFloatingActionButton sosBtnStop,
                                        @NonNull TextView sosListHeader,
                                        @NonNull RecyclerView sosPeerList,
                                        @NonNull TextView sosRadarEmpty,
                                        @NonNull RadarOverlayView sosRadarOverlay,
                                        @NonNull MaterialToolbar sosToolbarBack) {
        this.rootView = rootView;
        this.sosBtnStop = sosBtnStop;
        this.sosListHeader = sosListHeader;
        this.sosPeerList = sosPeerList;
        this.sosRadarEmpty = sosRadarEmpty;
        this.sosRadarOverlay = sosRadarOverlay;
        this.sosToolbarBack = sosToolbarBack;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSosBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only with attachToParent false, since the attach step calls
     * parent.addView without a check.
     */
    @NonNull
    public static FragmentSosBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root. Attaching, if
        // asked for, happens just below.
        View root = inflater.inflate(R.layout.fragment_sos_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup so the throw at the end can name the view that was missing.
     */
    @NonNull
    public static FragmentSosBroadcastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sos_btn_stop;
            ExtendedFloatingActionButton sosBtnStop = ViewBindings.findChildViewById(rootView, id);
            if (sosBtnStop == null) {
                break missingId;
            }

            id = R.id.sos_list_header;
            TextView sosListHeader = ViewBindings.findChildViewById(rootView, id);
            if (sosListHeader == null) {
                break missingId;
            }

            id = R.id.sos_peer_list;
            RecyclerView sosPeerList = ViewBindings.findChildViewById(rootView, id);
            if (sosPeerList == null) {
                break missingId;
            }

            id = R.id.sos_radar_empty;
            TextView sosRadarEmpty = ViewBindings.findChildViewById(rootView, id);
            if (sosRadarEmpty == null) {
                break missingId;
            }

            id = R.id.sos_radar_overlay;
            RadarOverlayView sosRadarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (sosRadarOverlay == null) {
                break missingId;
            }

            id = R.id.sos_toolbar_back;
            MaterialToolbar sosToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (sosToolbarBack == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast fails if the root is not a
            // CoordinatorLayout.
            return new FragmentSosBroadcastBinding((CoordinatorLayout) rootView, sosBtnStop, sosListHeader,
                    sosPeerList, sosRadarEmpty, sosRadarOverlay, sosToolbarBack);
        }

        // Example: with sos_peer_list missing, sos_btn_stop and sos_list_header are found, id is
        // R.id.sos_peer_list, and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
