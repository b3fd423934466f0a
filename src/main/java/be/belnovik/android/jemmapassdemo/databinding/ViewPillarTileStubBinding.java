/*
 * Binds the pillar tile layout, whose root is a LinearLayout, to typed references for its emoji
 * and label TextViews. Both inflate overloads end in bind, which looks up each child by resource
 * id and only builds the holder once both are found. If a child is missing, bind stops with a
 * NullPointerException that names the first missing id.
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
 * {@link ViewBinding} for {@code R.layout.view_pillar_tile_stub}.
 * Exposes the tile's {@code pillarTileStubEmoji} / {@code pillarTileStubLabel}
 * TextViews.
 */
public final class ViewPillarTileStubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView pillarTileStubEmoji;
    @NonNull
    public final TextView pillarTileStubLabel;

    private ViewPillarTileStubBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pillarTileStubEmoji,
            @NonNull TextView pillarTileStubLabel) {
        this.rootView = rootView;
        this.pillarTileStubEmoji = pillarTileStubEmoji;
        this.pillarTileStubLabel = pillarTileStubLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPillarTileStubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied and the tile stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPillarTileStubBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to addView below, so the returned root is the tile itself and not the parent.
        View root = inflater.inflate(R.layout.view_pillar_tile_stub, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPillarTileStubBinding bind(@NonNull View rootView) {
        // The id variable is reused for each lookup, so the failure branch reports the id that was
        // just searched for.
        int id = R.id.pillar_tile_stub_emoji;
        TextView pillarTileStubEmoji = ViewBindings.findChildViewById(rootView, id);
        if (pillarTileStubEmoji == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.pillar_tile_stub_label;
        TextView pillarTileStubLabel = ViewBindings.findChildViewById(rootView, id);
        if (pillarTileStubLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast assumes the layout root is a LinearLayout; any other root type fails here with
        // a ClassCastException.
        return new ViewPillarTileStubBinding((LinearLayout) rootView, pillarTileStubEmoji,
                pillarTileStubLabel);
    }
}
