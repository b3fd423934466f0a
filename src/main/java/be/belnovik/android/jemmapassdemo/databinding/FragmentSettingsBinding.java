/*
 * Binds the settings screen layout to typed view references. inflate builds the tree from
 * R.layout.fragment_settings and hands its root to bind, which looks up twenty-five child views by
 * id and stops at the first one that is absent. Plain widgets are stored as found. The
 * knowledge-base card, the three model cards and the five preflight rows are each wrapped in their
 * own binding object, so their inner views are reached through those objects. An instance holds
 * nothing but these final references, so callers read the fields after inflate or bind returns and
 * use getRoot as the view to display.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding voor `fragment_settings.xml`.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Layout root, kept private and reachable only through getRoot. bind casts whatever view it
     * receives to this type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView settingsAbout;

    @NonNull
    public final MaterialButton settingsAcceleratorCpu;

    @NonNull
    public final MaterialButton settingsAcceleratorGpu;

    /**
     * Holds the CPU and GPU buttons as children. This class only keeps the reference and sets no
     * checked state or listener on it.
     */
    @NonNull
    public final MaterialButtonToggleGroup settingsAcceleratorToggle;

    @NonNull
    public final MaterialButton settingsBtnBenchmark;

    @NonNull
    public final MaterialButton settingsBtnSeedPersonas;

    @NonNull
    public final MaterialButton settingsBtnWipe;

    @NonNull
    public final TextView settingsCredits;

    /**
     * A nested binding for an included card rather than a raw view. The card's inner widgets are
     * read through this object's own fields.
     */
    @NonNull
    public final ViewKbCardBinding settingsKbCard;

    @NonNull
    public final AutoCompleteTextView settingsLangPicker;

    /**
     * The three model cards share one binding type. Each field is a separate instance bound to a
     * different included view, and they are told apart only by the id each was found under.
     */
    @NonNull
    public final ViewModelCardV2Binding settingsModel270m;

    @NonNull
    public final ViewModelCardV2Binding settingsModelE2b;

    @NonNull
    public final ViewModelCardV2Binding settingsModelE4b;

    /**
     * The five preflight rows all use ViewPreflightRowBinding. Each is bound separately from its
     * own id in bind, so changing one row's layout affects all five.
     */
    @NonNull
    public final ViewPreflightRowBinding settingsPreflightKb;

    @NonNull
    public final ViewPreflightRowBinding settingsPreflightModel;

    @NonNull
    public final ViewPreflightRowBinding settingsPreflightPermissions;

    @NonNull
    public final ViewPreflightRowBinding settingsPreflightProfile;

    @NonNull
    public final ViewPreflightRowBinding settingsPreflightStorage;

    @NonNull
    public final MaterialButton settingsPrepareBtn;

    @NonNull
    public final MaterialCardView settingsPrepareCard;

    @NonNull
    public final ProgressBar settingsPrepareProgress;

    @NonNull
    public final TextView settingsPrepareStatus;

    @NonNull
    public final TextView settingsPrepareSubtitle;

    @NonNull
    public final TextView settingsPrepareTitle;

    @NonNull
    public final MaterialToolbar settingsToolbar;

    /**
     * Private, so instances come only from bind, which calls it only after every argument was
     * found non-null.
     */
    private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull TextView settingsAbout,
                                    @NonNull MaterialButton settingsAcceleratorCpu,
                                    @NonNull MaterialButton settingsAcceleratorGpu,
                                    @NonNull MaterialButtonToggleGroup settingsAcceleratorToggle,
                                    @NonNull MaterialButton settingsBtnBenchmark,
                                    @NonNull MaterialButton settingsBtnSeedPersonas,
                                    @NonNull MaterialButton settingsBtnWipe,
                                    @NonNull TextView settingsCredits,
                                    @NonNull ViewKbCardBinding settingsKbCard,
                                    @NonNull AutoCompleteTextView settingsLangPicker,
                                    @NonNull ViewModelCardV2Binding settingsModel270m,
                                    @NonNull ViewModelCardV2Binding settingsModelE2b,
                                    @NonNull ViewModelCardV2Binding settingsModelE4b,
                                    @NonNull ViewPreflightRowBinding settingsPreflightKb,
                                    @NonNull ViewPreflightRowBinding settingsPreflightModel,
                                    @NonNull ViewPreflightRowBinding settingsPreflightPermissions,
                                    @NonNull ViewPreflightRowBinding settingsPreflightProfile,
                                    @NonNull ViewPreflightRowBinding settingsPreflightStorage,
                                    @NonNull MaterialButton settingsPrepareBtn,
                                    @NonNull MaterialCardView settingsPrepareCard,
                                    @NonNull ProgressBar settingsPrepareProgress,
                                    @NonNull TextView settingsPrepareStatus,
                                    @NonNull TextView settingsPrepareSubtitle,
                                    @NonNull TextView settingsPrepareTitle,
                                    @NonNull MaterialToolbar settingsToolbar) {
        // Plain assignments. No view is configured, measured or given a listener here.
        this.rootView = rootView;
        this.settingsAbout = settingsAbout;
        this.settingsAcceleratorCpu = settingsAcceleratorCpu;
        this.settingsAcceleratorGpu = settingsAcceleratorGpu;
        this.settingsAcceleratorToggle = settingsAcceleratorToggle;
        this.settingsBtnBenchmark = settingsBtnBenchmark;
        this.settingsBtnSeedPersonas = settingsBtnSeedPersonas;
        this.settingsBtnWipe = settingsBtnWipe;
        this.settingsCredits = settingsCredits;
        this.settingsKbCard = settingsKbCard;
        this.settingsLangPicker = settingsLangPicker;
        this.settingsModel270m = settingsModel270m;
        this.settingsModelE2b = settingsModelE2b;
        this.settingsModelE4b = settingsModelE4b;
        this.settingsPreflightKb = settingsPreflightKb;
        this.settingsPreflightModel = settingsPreflightModel;
        this.settingsPreflightPermissions = settingsPreflightPermissions;
        this.settingsPreflightProfile = settingsPreflightProfile;
        this.settingsPreflightStorage = settingsPreflightStorage;
        this.settingsPrepareBtn = settingsPrepareBtn;
        this.settingsPrepareCard = settingsPrepareCard;
        this.settingsPrepareProgress = settingsPrepareProgress;
        this.settingsPrepareStatus = settingsPrepareStatus;
        this.settingsPrepareSubtitle = settingsPrepareSubtitle;
        this.settingsPrepareTitle = settingsPrepareTitle;
        this.settingsToolbar = settingsToolbar;
    }

    /**
     * Returns the same view that bind received, already cast. This is the view a caller attaches
     * to a parent or returns as the screen's content.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent. Layout params on the XML root are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly with no check.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToParent false, so the returned view is the layout's own root
        // rather than the parent. The parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is done by hand after inflation so that bind always gets the inflated root.
        // Example: inflate(inflater, container, true) adds root to container and then binds root
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is a CoordinatorLayout that contains
     * every id below. Each id is stored in the local id before its lookup, so when a lookup fails,
     * id still names the view that was missing.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup does break missingId, which skips the return and falls through to
        // the throw after the block. Only a full pass reaches the constructor.
        missingId: {
            id = R.id.settings_about;
            TextView settingsAbout = ViewBindings.findChildViewById(rootView, id);
            if (settingsAbout == null) {
                break missingId;
            }

            id = R.id.settings_accelerator_cpu;
            MaterialButton settingsAcceleratorCpu = ViewBindings.findChildViewById(rootView, id);
            if (settingsAcceleratorCpu == null) {
                break missingId;
            }

            id = R.id.settings_accelerator_gpu;
            MaterialButton settingsAcceleratorGpu = ViewBindings.findChildViewById(rootView, id);
            if (settingsAcceleratorGpu == null) {
                break missingId;
            }

            id = R.id.settings_accelerator_toggle;
            MaterialButtonToggleGroup settingsAcceleratorToggle = ViewBindings.findChildViewById(rootView, id);
            if (settingsAcceleratorToggle == null) {
                break missingId;
            }

            id = R.id.settings_btn_benchmark;
            MaterialButton settingsBtnBenchmark = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtnBenchmark == null) {
                break missingId;
            }

            id = R.id.settings_btn_seed_personas;
            MaterialButton settingsBtnSeedPersonas = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtnSeedPersonas == null) {
                break missingId;
            }

            id = R.id.settings_btn_wipe;
            MaterialButton settingsBtnWipe = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtnWipe == null) {
                break missingId;
            }

            id = R.id.settings_credits;
            TextView settingsCredits = ViewBindings.findChildViewById(rootView, id);
            if (settingsCredits == null) {
                break missingId;
            }

            id = R.id.settings_kb_card;
            // Included layouts are fetched as plain View and wrapped right away. Any exception
            // from the wrapping bind leaves this method before the later ids are checked, and it
            // does not pass through the missingId message.
            View settingsKbCard = ViewBindings.findChildViewById(rootView, id);
            if (settingsKbCard == null) {
                break missingId;
            }
            // Created only after the null check, so the nested bind never receives null.
            ViewKbCardBinding binding_settingsKbCard = ViewKbCardBinding.bind(settingsKbCard);

            id = R.id.settings_lang_picker;
            AutoCompleteTextView settingsLangPicker = ViewBindings.findChildViewById(rootView, id);
            if (settingsLangPicker == null) {
                break missingId;
            }

            // The three model cards follow the same sequence: find the view, check it, then wrap
            // it in a new ViewModelCardV2Binding.
            id = R.id.settings_model_270m;
            View settingsModel270m = ViewBindings.findChildViewById(rootView, id);
            if (settingsModel270m == null) {
                break missingId;
            }
            ViewModelCardV2Binding binding_settingsModel270m = ViewModelCardV2Binding.bind(settingsModel270m);

            id = R.id.settings_model_e2b;
            View settingsModelE2b = ViewBindings.findChildViewById(rootView, id);
            if (settingsModelE2b == null) {
                break missingId;
            }
            ViewModelCardV2Binding binding_settingsModelE2b = ViewModelCardV2Binding.bind(settingsModelE2b);

            id = R.id.settings_model_e4b;
            View settingsModelE4b = ViewBindings.findChildViewById(rootView, id);
            if (settingsModelE4b == null) {
                break missingId;
            }
            ViewModelCardV2Binding binding_settingsModelE4b = ViewModelCardV2Binding.bind(settingsModelE4b);

            // The five preflight rows repeat the same find, check and wrap steps, each under its
            // own id. Their order here decides which missing row is reported first.
            id = R.id.settings_preflight_kb;
            View settingsPreflightKb = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreflightKb == null) {
                break missingId;
            }
            ViewPreflightRowBinding binding_settingsPreflightKb = ViewPreflightRowBinding.bind(settingsPreflightKb);

            id = R.id.settings_preflight_model;
            View settingsPreflightModel = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreflightModel == null) {
                break missingId;
            }
            ViewPreflightRowBinding binding_settingsPreflightModel = ViewPreflightRowBinding.bind(settingsPreflightModel);

            id = R.id.settings_preflight_permissions;
            View settingsPreflightPermissions = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreflightPermissions == null) {
                break missingId;
            }
            ViewPreflightRowBinding binding_settingsPreflightPermissions = ViewPreflightRowBinding.bind(settingsPreflightPermissions);

            id = R.id.settings_preflight_profile;
            View settingsPreflightProfile = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreflightProfile == null) {
                break missingId;
            }
            ViewPreflightRowBinding binding_settingsPreflightProfile = ViewPreflightRowBinding.bind(settingsPreflightProfile);

            id = R.id.settings_preflight_storage;
            View settingsPreflightStorage = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreflightStorage == null) {
                break missingId;
            }
            ViewPreflightRowBinding binding_settingsPreflightStorage = ViewPreflightRowBinding.bind(settingsPreflightStorage);

            // From here on, the lookups are plain widgets again, with no nested binding.
            id = R.id.settings_prepare_btn;
            MaterialButton settingsPrepareBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareBtn == null) {
                break missingId;
            }

            id = R.id.settings_prepare_card;
            MaterialCardView settingsPrepareCard = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareCard == null) {
                break missingId;
            }

            id = R.id.settings_prepare_progress;
            ProgressBar settingsPrepareProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareProgress == null) {
                break missingId;
            }

            id = R.id.settings_prepare_status;
            TextView settingsPrepareStatus = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareStatus == null) {
                break missingId;
            }

            id = R.id.settings_prepare_subtitle;
            TextView settingsPrepareSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareSubtitle == null) {
                break missingId;
            }

            id = R.id.settings_prepare_title;
            TextView settingsPrepareTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrepareTitle == null) {
                break missingId;
            }

            id = R.id.settings_toolbar;
            MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsToolbar == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeed. The cast fails with
            // ClassCastException if rootView is not a CoordinatorLayout, because nothing above
            // checks its type.
            return new FragmentSettingsBinding((CoordinatorLayout) rootView, settingsAbout,
                    settingsAcceleratorCpu, settingsAcceleratorGpu, settingsAcceleratorToggle,
                    settingsBtnBenchmark, settingsBtnSeedPersonas, settingsBtnWipe, settingsCredits,
                    binding_settingsKbCard, settingsLangPicker, binding_settingsModel270m,
                    binding_settingsModelE2b, binding_settingsModelE4b, binding_settingsPreflightKb,
                    binding_settingsPreflightModel, binding_settingsPreflightPermissions,
                    binding_settingsPreflightProfile, binding_settingsPreflightStorage,
                    settingsPrepareBtn, settingsPrepareCard, settingsPrepareProgress,
                    settingsPrepareStatus, settingsPrepareSubtitle, settingsPrepareTitle,
                    settingsToolbar);
        }

        // id holds the first missing view's id. Example: if settings_credits is absent, the seven
        // earlier lookups succeed, id is R.id.settings_credits, and getResourceName appends its
        // full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
