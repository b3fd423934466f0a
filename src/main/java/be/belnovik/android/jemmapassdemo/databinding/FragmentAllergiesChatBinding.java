/*
 * Binds the fragment_allergies_chat layout, whose CoordinatorLayout root holds fourteen views
 * reached by id. They are a toolbar, a RecyclerView, an input row, two Material buttons, a live
 * transcript TextView, a WaveformView from the app's own chat package, a CardView and six
 * TextViews sharing its ips prefix. inflate builds the tree, and bind looks up all fourteen ids in
 * alphabetical order of the field names, creating the binding only when each is found. A missing
 * id stops the lookups at that point and the NullPointerException names it; a view of the wrong
 * class under a known id ends in a ClassCastException instead.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.WaveformView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for {@code R.layout.fragment_allergies_chat}.
 */
public final class FragmentAllergiesChatBinding implements ViewBinding {
    /**
     * The top element of the layout has to be a CoordinatorLayout, since bind casts the root to
     * that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout allergiesChatInputRow;

    /**
     * Typed as CardView so callers can reach card properties such as elevation and corner radius
     * directly through this field.
     */
    @NonNull
    public final CardView allergiesChatIpsCard;

    /**
     * The six ips TextViews are found by their own ids anywhere under the root, not through
     * allergiesChatIpsCard, so they bind the same way whether or not they sit inside the card.
     */
    @NonNull
    public final TextView allergiesChatIpsCategory;

    @NonNull
    public final TextView allergiesChatIpsManifestation;

    @NonNull
    public final TextView allergiesChatIpsProgress;

    @NonNull
    public final TextView allergiesChatIpsSeverity;

    @NonNull
    public final TextView allergiesChatIpsStatus;

    @NonNull
    public final TextView allergiesChatIpsSubstance;

    /**
     * The mic and stop buttons are separate fields with no link between them here; enabling or
     * showing one never changes the other.
     */
    @NonNull
    public final MaterialButton allergiesChatMicButton;

    @NonNull
    public final RecyclerView allergiesChatRecycler;

    @NonNull
    public final MaterialButton allergiesChatStopTtsButton;

    @NonNull
    public final MaterialToolbar allergiesChatToolbar;

    @NonNull
    public final TextView allergiesChatTranscriptLive;

    /**
     * WaveformView is the app's own class; the binding only stores the reference and never calls
     * into it.
     */
    @NonNull
    public final WaveformView allergiesChatWaveform;

    /**
     * Six TextView parameters sit side by side, so two of them swapped would still compile; bind
     * passes its locals in exactly this declared order.
     */
    private FragmentAllergiesChatBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout allergiesChatInputRow,
            @NonNull CardView allergiesChatIpsCard,
            @NonNull TextView allergiesChatIpsCategory,
            @NonNull TextView allergiesChatIpsManifestation,
            @NonNull TextView allergiesChatIpsProgress,
            @NonNull TextView allergiesChatIpsSeverity,
            @NonNull TextView allergiesChatIpsStatus,
            @NonNull TextView allergiesChatIpsSubstance,
            @NonNull MaterialButton allergiesChatMicButton,
            @NonNull RecyclerView allergiesChatRecycler,
            @NonNull MaterialButton allergiesChatStopTtsButton,
            @NonNull MaterialToolbar allergiesChatToolbar,
            @NonNull TextView allergiesChatTranscriptLive,
            @NonNull WaveformView allergiesChatWaveform) {
        this.rootView = rootView;
        this.allergiesChatInputRow = allergiesChatInputRow;
        this.allergiesChatIpsCard = allergiesChatIpsCard;
        this.allergiesChatIpsCategory = allergiesChatIpsCategory;
        this.allergiesChatIpsManifestation = allergiesChatIpsManifestation;
        this.allergiesChatIpsProgress = allergiesChatIpsProgress;
        this.allergiesChatIpsSeverity = allergiesChatIpsSeverity;
        this.allergiesChatIpsStatus = allergiesChatIpsStatus;
        this.allergiesChatIpsSubstance = allergiesChatIpsSubstance;
        this.allergiesChatMicButton = allergiesChatMicButton;
        this.allergiesChatRecycler = allergiesChatRecycler;
        this.allergiesChatStopTtsButton = allergiesChatStopTtsButton;
        this.allergiesChatToolbar = allergiesChatToolbar;
        this.allergiesChatTranscriptLive = allergiesChatTranscriptLive;
        this.allergiesChatWaveform = allergiesChatWaveform;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllergiesChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, so its layout_width and
        // layout_height take effect only once something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllergiesChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutInflater can make fitting layout params. Attaching
        // with addView keeps the returned root the layout's own CoordinatorLayout rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_allergies_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllergiesChatBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the lookup
        // that failed.
        int id;
        // Fourteen lookups run in order and the first null breaks out. With both the card and the
        // waveform missing, only allergies_chat_ips_card is reported, since it is checked second.
        missingId: {
            id = R.id.allergies_chat_input_row;
            // findChildViewById returns null when no view beneath rootView carries the id; the
            // cast to LinearLayout happens on this assignment.
            LinearLayout allergiesChatInputRow = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatInputRow == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_card;
            CardView allergiesChatIpsCard = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsCard == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_category;
            TextView allergiesChatIpsCategory = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsCategory == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_manifestation;
            TextView allergiesChatIpsManifestation = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsManifestation == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_progress;
            TextView allergiesChatIpsProgress = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsProgress == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_severity;
            TextView allergiesChatIpsSeverity = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsSeverity == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_status;
            TextView allergiesChatIpsStatus = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsStatus == null) {
                break missingId;
            }

            id = R.id.allergies_chat_ips_substance;
            TextView allergiesChatIpsSubstance = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatIpsSubstance == null) {
                break missingId;
            }

            id = R.id.allergies_chat_mic_button;
            MaterialButton allergiesChatMicButton = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatMicButton == null) {
                break missingId;
            }

            id = R.id.allergies_chat_recycler;
            RecyclerView allergiesChatRecycler = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatRecycler == null) {
                break missingId;
            }

            id = R.id.allergies_chat_stop_tts_button;
            // Wrapped only for width; it fails the same way as the other lookups.
            MaterialButton allergiesChatStopTtsButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatStopTtsButton == null) {
                break missingId;
            }

            id = R.id.allergies_chat_toolbar;
            MaterialToolbar allergiesChatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatToolbar == null) {
                break missingId;
            }

            id = R.id.allergies_chat_transcript_live;
            TextView allergiesChatTranscriptLive = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatTranscriptLive == null) {
                break missingId;
            }

            id = R.id.allergies_chat_waveform;
            WaveformView allergiesChatWaveform = ViewBindings.findChildViewById(rootView, id);
            if (allergiesChatWaveform == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. The cast throws
            // ClassCastException if the root is not a CoordinatorLayout, even after every child
            // was found.
            return new FragmentAllergiesChatBinding((CoordinatorLayout) rootView,
                    allergiesChatInputRow, allergiesChatIpsCard, allergiesChatIpsCategory,
                    allergiesChatIpsManifestation, allergiesChatIpsProgress,
                    allergiesChatIpsSeverity, allergiesChatIpsStatus, allergiesChatIpsSubstance,
                    allergiesChatMicButton, allergiesChatRecycler, allergiesChatStopTtsButton,
                    allergiesChatToolbar, allergiesChatTranscriptLive, allergiesChatWaveform);
        }
        // Only the first missing view is named. For example, a missing waveform gives "Missing
        // required view with ID: be.belnovik.android.jemmapassdemo:id/allergies_chat_waveform".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
