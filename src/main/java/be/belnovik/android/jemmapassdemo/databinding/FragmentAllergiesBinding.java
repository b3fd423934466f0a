/*
 * Binds the fragment_allergies layout: a CoordinatorLayout root with a toolbar, a RecyclerView, an
 * empty-state LinearLayout and three floating action buttons. inflate turns the layout into views,
 * and bind collects the six children by id into final fields. bind fails with a
 * NullPointerException that names the first id it cannot find. The binding keeps nothing beyond
 * these references, so choosing between the list and the empty state and wiring the buttons fall
 * to its callers.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding for {@code R.layout.fragment_allergies}.
 */
public final class FragmentAllergiesBinding implements ViewBinding {
    /**
     * bind casts its argument to CoordinatorLayout, so the layout's top element must be one or a
     * ClassCastException follows.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Both this and allergiesRecycler are always bound and neither is hidden here, so callers
     * decide which one shows.
     */
    @NonNull
    public final LinearLayout allergiesEmptyState;

    @NonNull
    public final FloatingActionButton allergiesFabImage;

    /**
     * ExtendedFloatingActionButton is a MaterialButton, not a subclass of FloatingActionButton, so
     * this field has its own type and cannot be treated as one of the two FloatingActionButton
     * fields.
     */
    @NonNull
    public final ExtendedFloatingActionButton allergiesFabText;

    @NonNull
    public final FloatingActionButton allergiesFabVoice;

    @NonNull
    public final RecyclerView allergiesRecycler;

    @NonNull
    public final MaterialToolbar allergiesToolbar;

    private FragmentAllergiesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout allergiesEmptyState,
            @NonNull FloatingActionButton allergiesFabImage,
            @NonNull ExtendedFloatingActionButton allergiesFabText,
            @NonNull FloatingActionButton allergiesFabVoice,
            @NonNull RecyclerView allergiesRecycler,
            @NonNull MaterialToolbar allergiesToolbar) {
        this.rootView = rootView;
        this.allergiesEmptyState = allergiesEmptyState;
        this.allergiesFabImage = allergiesFabImage;
        this.allergiesFabText = allergiesFabText;
        this.allergiesFabVoice = allergiesFabVoice;
        this.allergiesRecycler = allergiesRecycler;
        this.allergiesToolbar = allergiesToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to addView below, since
        // attaching during inflation would return the parent instead of the CoordinatorLayout
        // root.
        View root = inflater.inflate(R.layout.fragment_allergies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllergiesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup leaves the labelled block on its first null, with id still set to that
        // lookup's value; reaching the return means all six views were found.
        missingId: {
            id = R.id.allergies_empty_state;
            LinearLayout allergiesEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (allergiesEmptyState == null) {
                break missingId;
            }

            id = R.id.allergies_fab_image;
            FloatingActionButton allergiesFabImage = ViewBindings.findChildViewById(rootView, id);
            if (allergiesFabImage == null) {
                break missingId;
            }

            id = R.id.allergies_fab_text;
            ExtendedFloatingActionButton allergiesFabText =
                    ViewBindings.findChildViewById(rootView, id);
            if (allergiesFabText == null) {
                break missingId;
            }

            id = R.id.allergies_fab_voice;
            // Wrapped only for width. A view of another class under this id throws
            // ClassCastException on assignment rather than breaking out.
            FloatingActionButton allergiesFabVoice =
                    ViewBindings.findChildViewById(rootView, id);
            if (allergiesFabVoice == null) {
                break missingId;
            }

            id = R.id.allergies_recycler;
            RecyclerView allergiesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (allergiesRecycler == null) {
                break missingId;
            }

            id = R.id.allergies_toolbar;
            MaterialToolbar allergiesToolbar = ViewBindings.findChildViewById(rootView, id);
            if (allergiesToolbar == null) {
                break missingId;
            }

            return new FragmentAllergiesBinding((CoordinatorLayout) rootView,
                    allergiesEmptyState, allergiesFabImage, allergiesFabText, allergiesFabVoice,
                    allergiesRecycler, allergiesToolbar);
        }
        // A missing voice button, for example, reports "Missing required view with ID:
        // be.belnovik.android.jemmapassdemo:id/allergies_fab_voice".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
