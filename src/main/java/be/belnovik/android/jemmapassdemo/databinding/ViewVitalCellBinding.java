/*
 * Binds the vital cell layout, a LinearLayout with a label TextView and a value TextView, to typed
 * fields. inflate builds the tree and delegates to bind, which resolves the label, then the value,
 * and throws a NullPointerException naming the first missing id. The constructor is private, so
 * every instance comes through bind with both views present.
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

/**
 * {@link ViewBinding} for {@code R.layout.view_vital_cell}.
 * Exposes the cell's two TextViews {@code vitalCellLabel} / {@code vitalCellValue}.
 */
public final class ViewVitalCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView vitalCellLabel;
    @NonNull
    public final TextView vitalCellValue;

    private ViewVitalCellBinding(@NonNull LinearLayout rootView,
            @NonNull TextView vitalCellLabel, @NonNull TextView vitalCellValue) {
        this.rootView = rootView;
        this.vitalCellLabel = vitalCellLabel;
        this.vitalCellValue = vitalCellValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVitalCellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the cell is neither attached nor given parent layout params; the
        // caller must add it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVitalCellBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned root is the cell itself rather than the
        // parent; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.view_vital_cell, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVitalCellBinding bind(@NonNull View rootView) {
        // If neither child exists, only vital_cell_label is reported, because the lookups stop at
        // the first failure.
        int id = R.id.vital_cell_label;
        TextView vitalCellLabel = ViewBindings.findChildViewById(rootView, id);
        if (vitalCellLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.vital_cell_value;
        TextView vitalCellValue = ViewBindings.findChildViewById(rootView, id);
        if (vitalCellValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
        return new ViewVitalCellBinding((LinearLayout) rootView, vitalCellLabel, vitalCellValue);
    }
}
