/*
 * Binds the fragment_allergies_edit layout: a CoordinatorLayout root with a count TextView, an
 * empty-state LinearLayout, an empty-text TextView, a FloatingActionButton, a bar LinearLayout, a
 * RecyclerView and an ImageButton. inflate creates the views, and bind gathers the seven children
 * by id into final fields, in alphabetical order of field name. bind throws a NullPointerException
 * that names the first id it cannot find. Instances only hold references; texts, visibility and
 * click listeners are set by callers through the fields.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding for {@code R.layout.fragment_allergies_edit}.
 */
public final class FragmentAllergiesEditBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A plain TextView that nothing here keeps in step with the recycler, so callers update it
     * whenever the list changes.
     */
    @NonNull
    public final TextView allergiesCount;

    /**
     * allergies_empty_state and allergies_recycler are ids also used by fragment_allergies. Each
     * binding searches only under its own root, so the two screens' views never mix.
     */
    @NonNull
    public final LinearLayout allergiesEmptyState;

    @NonNull
    public final TextView allergiesEmptyText;

    @NonNull
    public final FloatingActionButton allergiesFabAdd;

    @NonNull
    public final LinearLayout allergiesHeroBar;

    @NonNull
    public final RecyclerView allergiesRecycler;

    /**
     * An ImageButton rather than a toolbar navigation icon, so back handling has to be attached to
     * this field.
     */
    @NonNull
    public final ImageButton allergiesToolbarBack;

    private FragmentAllergiesEditBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView allergiesCount,
            @NonNull LinearLayout allergiesEmptyState,
            @NonNull TextView allergiesEmptyText,
            @NonNull FloatingActionButton allergiesFabAdd,
            @NonNull LinearLayout allergiesHeroBar,
            @NonNull RecyclerView allergiesRecycler,
            @NonNull ImageButton allergiesToolbarBack) {
        this.rootView = rootView;
        this.allergiesCount = allergiesCount;
        this.allergiesEmptyState = allergiesEmptyState;
        this.allergiesEmptyText = allergiesEmptyText;
        this.allergiesFabAdd = allergiesFabAdd;
        this.allergiesHeroBar = allergiesHeroBar;
        this.allergiesRecycler = allergiesRecycler;
        this.allergiesToolbarBack = allergiesToolbarBack;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllergiesEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are built for the root until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllergiesEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. addView below attaches it, keeping the
        // returned root the CoordinatorLayout rather than the parent.
        View root = inflater.inflate(R.layout.fragment_allergies_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllergiesEditBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, each leaving on its first null with id still holding that
        // lookup's value. If both the count and the back button are missing, allergies_count is
        // reported, since it is checked first.
        missingId: {
            id = R.id.allergies_count;
            TextView allergiesCount = ViewBindings.findChildViewById(rootView, id);
            if (allergiesCount == null) {
                break missingId;
            }

            id = R.id.allergies_empty_state;
            LinearLayout allergiesEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (allergiesEmptyState == null) {
                break missingId;
            }

            id = R.id.allergies_empty_text;
            TextView allergiesEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (allergiesEmptyText == null) {
                break missingId;
            }

            id = R.id.allergies_fab_add;
            FloatingActionButton allergiesFabAdd = ViewBindings.findChildViewById(rootView, id);
            if (allergiesFabAdd == null) {
                break missingId;
            }

            id = R.id.allergies_hero_bar;
            LinearLayout allergiesHeroBar = ViewBindings.findChildViewById(rootView, id);
            if (allergiesHeroBar == null) {
                break missingId;
            }

            id = R.id.allergies_recycler;
            RecyclerView allergiesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (allergiesRecycler == null) {
                break missingId;
            }

            id = R.id.allergies_toolbar_back;
            // As in every lookup, a view of a different class under this id throws
            // ClassCastException on assignment rather than giving null.
            ImageButton allergiesToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (allergiesToolbarBack == null) {
                break missingId;
            }

            return new FragmentAllergiesEditBinding((CoordinatorLayout) rootView, allergiesCount,
                    allergiesEmptyState, allergiesEmptyText, allergiesFabAdd, allergiesHeroBar,
                    allergiesRecycler, allergiesToolbarBack);
        }
        // A missing back button, for example, reports "Missing required view with ID:
        // be.belnovik.android.jemmapassdemo:id/allergies_toolbar_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
