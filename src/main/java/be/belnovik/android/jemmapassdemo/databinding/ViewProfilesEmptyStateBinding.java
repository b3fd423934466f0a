/*
 * Binds the profiles empty-state screen, a ConstraintLayout root, to typed references for its
 * title, subtitle, mascot image and privacy note. It also binds the LinearLayout that holds the
 * call-to-action cards and the three MaterialCardView cards. The inflate overloads produce the
 * view tree and pass it to bind, which checks all eight children before building the holder, so a
 * finished binding never has a null field. A missing child stops the whole bind with a
 * NullPointerException carrying that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * {@link ViewBinding} for {@code R.layout.view_profiles_empty_state}.
 * Exposes the screen's Views: CTA cards, CTA container, mascot, privacy note,
 * subtitle, title.
 */
public final class ViewProfilesEmptyStateBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView emptyCtaPersonas;
    @NonNull
    public final MaterialCardView emptyCtaQr;
    @NonNull
    public final MaterialCardView emptyCtaWizard;
    @NonNull
    public final LinearLayout emptyCtas;
    @NonNull
    public final ImageView emptyMascot;
    @NonNull
    public final TextView emptyPrivacyNote;
    @NonNull
    public final TextView emptySubtitle;
    @NonNull
    public final TextView emptyTitle;

    private ViewProfilesEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView emptyCtaPersonas, @NonNull MaterialCardView emptyCtaQr,
            @NonNull MaterialCardView emptyCtaWizard, @NonNull LinearLayout emptyCtas,
            @NonNull ImageView emptyMascot, @NonNull TextView emptyPrivacyNote,
            @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle) {
        this.rootView = rootView;
        this.emptyCtaPersonas = emptyCtaPersonas;
        this.emptyCtaQr = emptyCtaQr;
        this.emptyCtaWizard = emptyCtaWizard;
        this.emptyCtas = emptyCtas;
        this.emptyMascot = emptyMascot;
        this.emptyPrivacyNote = emptyPrivacyNote;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfilesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is not attached anywhere and was inflated without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfilesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from
        // parent. It also makes the call return the inflated root rather than the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.view_profiles_empty_state, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfilesEmptyStateBinding bind(@NonNull View rootView) {
        // Children are checked in alphabetical field order: the three cards, then the container,
        // mascot, privacy note, subtitle and title. The first absent child decides the error. For
        // example, a layout lacking both empty_mascot and empty_title reports only empty_mascot.
        int id = R.id.empty_cta_personas;
        MaterialCardView emptyCtaPersonas = ViewBindings.findChildViewById(rootView, id);
        if (emptyCtaPersonas == null) {
            // getResourceName turns the int id into its full package:type/name form for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_cta_qr;
        MaterialCardView emptyCtaQr = ViewBindings.findChildViewById(rootView, id);
        if (emptyCtaQr == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_cta_wizard;
        MaterialCardView emptyCtaWizard = ViewBindings.findChildViewById(rootView, id);
        if (emptyCtaWizard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_ctas;
        LinearLayout emptyCtas = ViewBindings.findChildViewById(rootView, id);
        if (emptyCtas == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_mascot;
        ImageView emptyMascot = ViewBindings.findChildViewById(rootView, id);
        if (emptyMascot == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_privacy_note;
        TextView emptyPrivacyNote = ViewBindings.findChildViewById(rootView, id);
        if (emptyPrivacyNote == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_subtitle;
        TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
        if (emptySubtitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.empty_title;
        TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (emptyTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Reached only after all eight lookups succeed. The cast requires the layout root to be a
        // ConstraintLayout, otherwise a ClassCastException is thrown.
        return new ViewProfilesEmptyStateBinding((ConstraintLayout) rootView, emptyCtaPersonas,
                emptyCtaQr, emptyCtaWizard, emptyCtas, emptyMascot, emptyPrivacyNote, emptySubtitle,
                emptyTitle);
    }
}
