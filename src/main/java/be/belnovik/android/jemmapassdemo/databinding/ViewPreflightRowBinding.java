/*
 * Binds the preflight row layout, a LinearLayout root holding a label, a detail line and a status
 * icon, to typed fields. inflate creates the view tree and hands it to bind. bind resolves the
 * three children in the order detail, label, status icon, and throws a NullPointerException with
 * the resource name of the first one that is absent. The binding is constructed only once all
 * three are found, and the fields are final, so a binding keeps the views it was built with.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

/**
 * {@link ViewBinding} for {@code R.layout.view_preflight_row}.
 * Exposes the row's {@code preflightLabel} / {@code preflightStatusIcon} /
 * {@code preflightDetail} Views.
 */
public final class ViewPreflightRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView preflightDetail;
    @NonNull
    public final TextView preflightLabel;
    @NonNull
    public final ImageView preflightStatusIcon;

    private ViewPreflightRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView preflightDetail, @NonNull TextView preflightLabel,
            @NonNull ImageView preflightStatusIcon) {
        this.rootView = rootView;
        this.preflightDetail = preflightDetail;
        this.preflightLabel = preflightLabel;
        this.preflightStatusIcon = preflightStatusIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPreflightRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row: with no parent, the root's layout_* attributes are not
        // applied until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPreflightRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than through the inflater matters because an attaching
        // inflate returns the parent, while bind needs the row's own root.
        View root = inflater.inflate(R.layout.view_preflight_row, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPreflightRowBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing view. For example, if both preflight_label and
        // preflight_status_icon are absent, the message names only preflight_label.
        int id = R.id.preflight_detail;
        TextView preflightDetail = ViewBindings.findChildViewById(rootView, id);
        if (preflightDetail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.preflight_label;
        TextView preflightLabel = ViewBindings.findChildViewById(rootView, id);
        if (preflightLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.preflight_status_icon;
        ImageView preflightStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (preflightStatusIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Reached only after all three lookups succeed; the cast requires the layout root to be a
        // LinearLayout.
        return new ViewPreflightRowBinding((LinearLayout) rootView, preflightDetail,
                preflightLabel, preflightStatusIcon);
    }
}
