/*
 * Binds the rescue hub layout, whose root is a ConstraintLayout, to one button and two text views.
 * inflate produces the view tree, and bind checks the three ids in order, throwing a
 * NullPointerException that names the first one missing. The object keeps only these final
 * references plus the root.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

/**
 * ViewBinding voor `fragment_sos_rescue_hub.xml`.
 */
public final class FragmentSosRescueHubBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button sosRescueHubOpenButton;

    @NonNull
    public final TextView sosRescueHubSubtitle;

    @NonNull
    public final TextView sosRescueHubTitle;

    /**
     * Private, so instances come only from bind, after all three views were found.
     */
    private FragmentSosRescueHubBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Button sosRescueHubOpenButton,
                                        @NonNull TextView sosRescueHubSubtitle,
                                        @NonNull TextView sosRescueHubTitle) {
        this.rootView = rootView;
        this.sosRescueHubOpenButton = sosRescueHubOpenButton;
        this.sosRescueHubSubtitle = sosRescueHubSubtitle;
        this.sosRescueHubTitle = sosRescueHubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and root layout params are not resolved.
     */
    @NonNull
    public static FragmentSosRescueHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSosRescueHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so bind gets the layout root. If attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_sos_rescue_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere too. Each id is stored before its lookup so a failure can
     * be reported by name.
     */
    @NonNull
    public static FragmentSosRescueHubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sos_rescue_hub_open_button;
            Button sosRescueHubOpenButton = ViewBindings.findChildViewById(rootView, id);
            if (sosRescueHubOpenButton == null) {
                break missingId;
            }

            id = R.id.sos_rescue_hub_subtitle;
            TextView sosRescueHubSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sosRescueHubSubtitle == null) {
                break missingId;
            }

            id = R.id.sos_rescue_hub_title;
            TextView sosRescueHubTitle = ViewBindings.findChildViewById(rootView, id);
            if (sosRescueHubTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new FragmentSosRescueHubBinding((ConstraintLayout) rootView, sosRescueHubOpenButton,
                    sosRescueHubSubtitle, sosRescueHubTitle);
        }

        // Example: if only sos_rescue_hub_title is missing, the first two lookups pass, id is
        // R.id.sos_rescue_hub_title, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
