/*
 * Wraps the view tree inflated from R.layout.fragment_profile_detail and exposes its named child
 * views as typed final fields, so callers reach them without repeated id lookups. Every instance
 * comes from bind, called either directly on an existing view or through one of the two inflate
 * methods, which inflate the layout and then pass its root to bind. bind looks up each required id
 * in a fixed order and wraps the eighteen tile views in nested bindings. It constructs the object
 * only after every lookup has succeeded, and otherwise throws a NullPointerException naming the
 * first id it could not find. The object holds no other state and never reassigns its references
 * after construction.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * ViewBinding's getRoot contract is met with the CoordinatorLayout passed to bind.
 */
public final class FragmentProfileDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Its type is fixed by the cast in bind, so the
   * root of the inflated layout must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView profileDetailAlertBanner;

  /**
   * The list and the section container are separate ids of the same LinearLayout type, and bind
   * checks each id on its own, so the layout has to keep both even if one is nested in the other.
   */
  @NonNull
  public final LinearLayout profileDetailAlertsList;

  @NonNull
  public final LinearLayout profileDetailAlertsSection;

  @NonNull
  public final LinearLayout profileDetailAllergiesList;

  @NonNull
  public final LinearLayout profileDetailAllergiesSection;

  @NonNull
  public final TextView profileDetailAllergiesTitle;

  @NonNull
  public final LinearLayout profileDetailConditionsList;

  @NonNull
  public final LinearLayout profileDetailConditionsSection;

  @NonNull
  public final TextView profileDetailConditionsTitle;

  /**
   * Typed as NestedScrollView. If the view at profile_detail_content were of another class, the
   * typed local in bind would fail with a ClassCastException before this field could be set.
   */
  @NonNull
  public final NestedScrollView profileDetailContent;

  /**
   * Held alongside profileDetailContent. Both are plain references, so any switching of visibility
   * between them is left to the caller.
   */
  @NonNull
  public final ProgressBar profileDetailLoading;

  @NonNull
  public final LinearLayout profileDetailMedicationsList;

  @NonNull
  public final LinearLayout profileDetailMedicationsSection;

  @NonNull
  public final TextView profileDetailMedicationsTitle;

  @NonNull
  public final TextView profileDetailMeta;

  @NonNull
  public final TextView profileDetailName;

  /**
   * Held as a TextView, so bind rejects any other view class placed at this id, and whatever the
   * layout shows here is set as text.
   */
  @NonNull
  public final TextView profileDetailPillarsChevron;

  @NonNull
  public final LinearLayout profileDetailPillarsExtra;

  @NonNull
  public final LinearLayout profileDetailPillarsHeader;

  @NonNull
  public final LinearLayout profileDetailPillarsSection;

  @NonNull
  public final TextView profileDetailPillarsSubtitle;

  /**
   * The tile fields hold nested bindings rather than views. bind wraps the view found at each tile
   * id with ViewPillarTileStubBinding.bind or ViewPillarTileBinding.bind, and the tile's own
   * children are reached through these objects.
   */
  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileAdvancedirectives;

  /**
   * One of three tiles, with medications and patient, that are bound through
   * ViewPillarTileBinding; the other fifteen use ViewPillarTileStubBinding. Changing which kind a
   * tile uses means changing both this field's type and its bind call.
   */
  @NonNull
  public final ViewPillarTileBinding profileDetailTileAllergies;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileConditions;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileConsents;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileContacts;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileDevices;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileEncounters;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileFunctional;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileGoals;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileImmunizations;

  @NonNull
  public final ViewPillarTileBinding profileDetailTileMedications;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileOccupational;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTilePastproblems;

  /**
   * Like the allergies and medications tiles, the patient tile uses ViewPillarTileBinding, so the
   * members reachable through it differ from those of the stub tiles around it.
   */
  @NonNull
  public final ViewPillarTileBinding profileDetailTilePatient;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTilePregnancy;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileProcedures;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileProviders;

  @NonNull
  public final ViewPillarTileStubBinding profileDetailTileResults;

  /**
   * The last id checked by bind. A missing toolbar is reported only after all eighteen tiles have
   * been found and bound.
   */
  @NonNull
  public final MaterialToolbar profileDetailToolbar;

  /**
   * Private and called only from bind, which passes views already checked to be non-null. The
   * argument order must match the call there exactly, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentProfileDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView profileDetailAlertBanner, @NonNull LinearLayout profileDetailAlertsList,
      @NonNull LinearLayout profileDetailAlertsSection,
      @NonNull LinearLayout profileDetailAllergiesList,
      @NonNull LinearLayout profileDetailAllergiesSection,
      @NonNull TextView profileDetailAllergiesTitle,
      @NonNull LinearLayout profileDetailConditionsList,
      @NonNull LinearLayout profileDetailConditionsSection,
      @NonNull TextView profileDetailConditionsTitle, @NonNull NestedScrollView profileDetailContent,
      @NonNull ProgressBar profileDetailLoading,
      @NonNull LinearLayout profileDetailMedicationsList,
      @NonNull LinearLayout profileDetailMedicationsSection,
      @NonNull TextView profileDetailMedicationsTitle, @NonNull TextView profileDetailMeta,
      @NonNull TextView profileDetailName, @NonNull TextView profileDetailPillarsChevron,
      @NonNull LinearLayout profileDetailPillarsExtra,
      @NonNull LinearLayout profileDetailPillarsHeader,
      @NonNull LinearLayout profileDetailPillarsSection,
      @NonNull TextView profileDetailPillarsSubtitle,
      @NonNull ViewPillarTileStubBinding profileDetailTileAdvancedirectives,
      @NonNull ViewPillarTileBinding profileDetailTileAllergies,
      @NonNull ViewPillarTileStubBinding profileDetailTileConditions,
      @NonNull ViewPillarTileStubBinding profileDetailTileConsents,
      @NonNull ViewPillarTileStubBinding profileDetailTileContacts,
      @NonNull ViewPillarTileStubBinding profileDetailTileDevices,
      @NonNull ViewPillarTileStubBinding profileDetailTileEncounters,
      @NonNull ViewPillarTileStubBinding profileDetailTileFunctional,
      @NonNull ViewPillarTileStubBinding profileDetailTileGoals,
      @NonNull ViewPillarTileStubBinding profileDetailTileImmunizations,
      @NonNull ViewPillarTileBinding profileDetailTileMedications,
      @NonNull ViewPillarTileStubBinding profileDetailTileOccupational,
      @NonNull ViewPillarTileStubBinding profileDetailTilePastproblems,
      @NonNull ViewPillarTileBinding profileDetailTilePatient,
      @NonNull ViewPillarTileStubBinding profileDetailTilePregnancy,
      @NonNull ViewPillarTileStubBinding profileDetailTileProcedures,
      @NonNull ViewPillarTileStubBinding profileDetailTileProviders,
      @NonNull ViewPillarTileStubBinding profileDetailTileResults,
      @NonNull MaterialToolbar profileDetailToolbar) {
    // Plain reference assignments. No view is copied, detached or altered, so the binding and the
    // inflated tree share the same view objects.
    this.rootView = rootView;
    this.profileDetailAlertBanner = profileDetailAlertBanner;
    this.profileDetailAlertsList = profileDetailAlertsList;
    this.profileDetailAlertsSection = profileDetailAlertsSection;
    this.profileDetailAllergiesList = profileDetailAllergiesList;
    this.profileDetailAllergiesSection = profileDetailAllergiesSection;
    this.profileDetailAllergiesTitle = profileDetailAllergiesTitle;
    this.profileDetailConditionsList = profileDetailConditionsList;
    this.profileDetailConditionsSection = profileDetailConditionsSection;
    this.profileDetailConditionsTitle = profileDetailConditionsTitle;
    this.profileDetailContent = profileDetailContent;
    this.profileDetailLoading = profileDetailLoading;
    this.profileDetailMedicationsList = profileDetailMedicationsList;
    this.profileDetailMedicationsSection = profileDetailMedicationsSection;
    this.profileDetailMedicationsTitle = profileDetailMedicationsTitle;
    this.profileDetailMeta = profileDetailMeta;
    this.profileDetailName = profileDetailName;
    this.profileDetailPillarsChevron = profileDetailPillarsChevron;
    this.profileDetailPillarsExtra = profileDetailPillarsExtra;
    this.profileDetailPillarsHeader = profileDetailPillarsHeader;
    this.profileDetailPillarsSection = profileDetailPillarsSection;
    this.profileDetailPillarsSubtitle = profileDetailPillarsSubtitle;
    this.profileDetailTileAdvancedirectives = profileDetailTileAdvancedirectives;
    this.profileDetailTileAllergies = profileDetailTileAllergies;
    this.profileDetailTileConditions = profileDetailTileConditions;
    this.profileDetailTileConsents = profileDetailTileConsents;
    this.profileDetailTileContacts = profileDetailTileContacts;
    this.profileDetailTileDevices = profileDetailTileDevices;
    this.profileDetailTileEncounters = profileDetailTileEncounters;
    this.profileDetailTileFunctional = profileDetailTileFunctional;
    this.profileDetailTileGoals = profileDetailTileGoals;
    this.profileDetailTileImmunizations = profileDetailTileImmunizations;
    this.profileDetailTileMedications = profileDetailTileMedications;
    this.profileDetailTileOccupational = profileDetailTileOccupational;
    this.profileDetailTilePastproblems = profileDetailTilePastproblems;
    this.profileDetailTilePatient = profileDetailTilePatient;
    this.profileDetailTilePregnancy = profileDetailTilePregnancy;
    this.profileDetailTileProcedures = profileDetailTileProcedures;
    this.profileDetailTileProviders = profileDetailTileProviders;
    this.profileDetailTileResults = profileDetailTileResults;
    this.profileDetailToolbar = profileDetailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout every time, the object that was cast in bind, so it can
    // be attached or shown as the screen's root without another lookup.
    return rootView;
  }

  /**
   * Convenience form with no parent. Because no container is given, layout parameters declared on
   * the layout's root are not resolved against anything, and nothing is attached.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent set to false, so the null parent is never dereferenced in the
    // overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. A caller that passes
   * true must also pass a non-null parent.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true. With false, inflate
    // returns the layout's own root rather than parent, and bind needs that root to find the
    // children and to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws while the inflated view is already added
    // to parent.
    return bind(root);
  }

  /**
   * Checks and wraps an existing view tree. rootView must be the root of this layout and must be a
   * CoordinatorLayout, and every listed id must be found below it.
   */
  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Only the return at the end leaves this block normally. Every path that reaches the code
    // after the block is a failed lookup.
    missingId: {
      // id is set before each lookup, not after, so at a break it holds exactly the id that was
      // not found. For example, if profile_detail_alerts_list is absent, the banner is found, id
      // becomes R.id.profile_detail_alerts_list, the lookup returns null, and the break carries
      // that id to the throw.
      id = R.id.profile_detail_alert_banner;
      // findChildViewById is generic in its return type, so assigning the result to a TextView
      // local inserts a cast. A view of another class at this id throws a ClassCastException
      // instead of reaching the null check.
      TextView profileDetailAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAlertBanner == null) {
        break missingId;
      }

      id = R.id.profile_detail_alerts_list;
      LinearLayout profileDetailAlertsList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAlertsList == null) {
        break missingId;
      }

      id = R.id.profile_detail_alerts_section;
      LinearLayout profileDetailAlertsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAlertsSection == null) {
        break missingId;
      }

      id = R.id.profile_detail_allergies_list;
      LinearLayout profileDetailAllergiesList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAllergiesList == null) {
        break missingId;
      }

      id = R.id.profile_detail_allergies_section;
      LinearLayout profileDetailAllergiesSection = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAllergiesSection == null) {
        break missingId;
      }

      id = R.id.profile_detail_allergies_title;
      TextView profileDetailAllergiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailAllergiesTitle == null) {
        break missingId;
      }

      id = R.id.profile_detail_conditions_list;
      LinearLayout profileDetailConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailConditionsList == null) {
        break missingId;
      }

      id = R.id.profile_detail_conditions_section;
      LinearLayout profileDetailConditionsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailConditionsSection == null) {
        break missingId;
      }

      id = R.id.profile_detail_conditions_title;
      TextView profileDetailConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailConditionsTitle == null) {
        break missingId;
      }

      // Same pattern with a NestedScrollView local. Checks run in a fixed order, so a wrong type
      // here is reported before any later id is even looked up.
      id = R.id.profile_detail_content;
      NestedScrollView profileDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailContent == null) {
        break missingId;
      }

      id = R.id.profile_detail_loading;
      ProgressBar profileDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailLoading == null) {
        break missingId;
      }

      id = R.id.profile_detail_medications_list;
      LinearLayout profileDetailMedicationsList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailMedicationsList == null) {
        break missingId;
      }

      id = R.id.profile_detail_medications_section;
      LinearLayout profileDetailMedicationsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailMedicationsSection == null) {
        break missingId;
      }

      id = R.id.profile_detail_medications_title;
      TextView profileDetailMedicationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailMedicationsTitle == null) {
        break missingId;
      }

      id = R.id.profile_detail_meta;
      TextView profileDetailMeta = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailMeta == null) {
        break missingId;
      }

      id = R.id.profile_detail_name;
      TextView profileDetailName = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailName == null) {
        break missingId;
      }

      id = R.id.profile_detail_pillars_chevron;
      TextView profileDetailPillarsChevron = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailPillarsChevron == null) {
        break missingId;
      }

      id = R.id.profile_detail_pillars_extra;
      LinearLayout profileDetailPillarsExtra = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailPillarsExtra == null) {
        break missingId;
      }

      id = R.id.profile_detail_pillars_header;
      LinearLayout profileDetailPillarsHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailPillarsHeader == null) {
        break missingId;
      }

      id = R.id.profile_detail_pillars_section;
      LinearLayout profileDetailPillarsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailPillarsSection == null) {
        break missingId;
      }

      id = R.id.profile_detail_pillars_subtitle;
      TextView profileDetailPillarsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailPillarsSubtitle == null) {
        break missingId;
      }

      // The tile lookups use plain View locals because the result is only handed to the nested
      // binding's bind, which deals with the tile's own children.
      id = R.id.profile_detail_tile_advancedirectives;
      View profileDetailTileAdvancedirectives = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileAdvancedirectives == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is looked up, so an exception raised
      // inside this tile's binding surfaces ahead of any missing id further down the list.
      ViewPillarTileStubBinding binding_profileDetailTileAdvancedirectives = ViewPillarTileStubBinding.bind(profileDetailTileAdvancedirectives);

      id = R.id.profile_detail_tile_allergies;
      View profileDetailTileAllergies = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileAllergies == null) {
        break missingId;
      }
      // The allergies tile goes through ViewPillarTileBinding, not the stub binding, matching the
      // field declared for it. The two binding classes are separate types and cannot be swapped in
      // one place only.
      ViewPillarTileBinding binding_profileDetailTileAllergies = ViewPillarTileBinding.bind(profileDetailTileAllergies);

      id = R.id.profile_detail_tile_conditions;
      View profileDetailTileConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileConditions == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileConditions = ViewPillarTileStubBinding.bind(profileDetailTileConditions);

      id = R.id.profile_detail_tile_consents;
      View profileDetailTileConsents = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileConsents == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileConsents = ViewPillarTileStubBinding.bind(profileDetailTileConsents);

      id = R.id.profile_detail_tile_contacts;
      View profileDetailTileContacts = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileContacts == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileContacts = ViewPillarTileStubBinding.bind(profileDetailTileContacts);

      id = R.id.profile_detail_tile_devices;
      View profileDetailTileDevices = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileDevices == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileDevices = ViewPillarTileStubBinding.bind(profileDetailTileDevices);

      id = R.id.profile_detail_tile_encounters;
      View profileDetailTileEncounters = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileEncounters == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileEncounters = ViewPillarTileStubBinding.bind(profileDetailTileEncounters);

      id = R.id.profile_detail_tile_functional;
      View profileDetailTileFunctional = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileFunctional == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileFunctional = ViewPillarTileStubBinding.bind(profileDetailTileFunctional);

      id = R.id.profile_detail_tile_goals;
      View profileDetailTileGoals = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileGoals == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileGoals = ViewPillarTileStubBinding.bind(profileDetailTileGoals);

      id = R.id.profile_detail_tile_immunizations;
      View profileDetailTileImmunizations = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileImmunizations == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileImmunizations = ViewPillarTileStubBinding.bind(profileDetailTileImmunizations);

      id = R.id.profile_detail_tile_medications;
      View profileDetailTileMedications = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileMedications == null) {
        break missingId;
      }
      // Like the allergies tile, the medications tile uses ViewPillarTileBinding, so its view must
      // hold whatever that binding's bind looks up.
      ViewPillarTileBinding binding_profileDetailTileMedications = ViewPillarTileBinding.bind(profileDetailTileMedications);

      id = R.id.profile_detail_tile_occupational;
      View profileDetailTileOccupational = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileOccupational == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileOccupational = ViewPillarTileStubBinding.bind(profileDetailTileOccupational);

      id = R.id.profile_detail_tile_pastproblems;
      View profileDetailTilePastproblems = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTilePastproblems == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTilePastproblems = ViewPillarTileStubBinding.bind(profileDetailTilePastproblems);

      id = R.id.profile_detail_tile_patient;
      View profileDetailTilePatient = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTilePatient == null) {
        break missingId;
      }
      // The patient tile is the third and last one bound with ViewPillarTileBinding. Every other
      // tile in this method uses the stub binding.
      ViewPillarTileBinding binding_profileDetailTilePatient = ViewPillarTileBinding.bind(profileDetailTilePatient);

      id = R.id.profile_detail_tile_pregnancy;
      View profileDetailTilePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTilePregnancy == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTilePregnancy = ViewPillarTileStubBinding.bind(profileDetailTilePregnancy);

      id = R.id.profile_detail_tile_procedures;
      View profileDetailTileProcedures = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileProcedures == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileProcedures = ViewPillarTileStubBinding.bind(profileDetailTileProcedures);

      id = R.id.profile_detail_tile_providers;
      View profileDetailTileProviders = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileProviders == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileProviders = ViewPillarTileStubBinding.bind(profileDetailTileProviders);

      id = R.id.profile_detail_tile_results;
      View profileDetailTileResults = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailTileResults == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileDetailTileResults = ViewPillarTileStubBinding.bind(profileDetailTileResults);

      id = R.id.profile_detail_toolbar;
      // Last lookup in the block. When it succeeds, every local passed to the constructor below is
      // known to be non-null.
      MaterialToolbar profileDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to CoordinatorLayout comes after
      // all the child lookups, so a root of another class throws a ClassCastException only once
      // every id has already been found.
      return new FragmentProfileDetailBinding((CoordinatorLayout) rootView,
          profileDetailAlertBanner, profileDetailAlertsList, profileDetailAlertsSection,
          profileDetailAllergiesList, profileDetailAllergiesSection, profileDetailAllergiesTitle,
          profileDetailConditionsList, profileDetailConditionsSection,
          profileDetailConditionsTitle, profileDetailContent, profileDetailLoading,
          profileDetailMedicationsList, profileDetailMedicationsSection,
          profileDetailMedicationsTitle, profileDetailMeta, profileDetailName,
          profileDetailPillarsChevron, profileDetailPillarsExtra, profileDetailPillarsHeader,
          profileDetailPillarsSection, profileDetailPillarsSubtitle,
          binding_profileDetailTileAdvancedirectives, binding_profileDetailTileAllergies,
          binding_profileDetailTileConditions, binding_profileDetailTileConsents,
          binding_profileDetailTileContacts, binding_profileDetailTileDevices,
          binding_profileDetailTileEncounters, binding_profileDetailTileFunctional,
          binding_profileDetailTileGoals, binding_profileDetailTileImmunizations,
          binding_profileDetailTileMedications, binding_profileDetailTileOccupational,
          binding_profileDetailTilePastproblems, binding_profileDetailTilePatient,
          binding_profileDetailTilePregnancy, binding_profileDetailTileProcedures,
          binding_profileDetailTileProviders, binding_profileDetailTileResults,
          profileDetailToolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message. Resources.getResourceName throws Resources.NotFoundException instead if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing id is reported and later ids are never checked, so adding one missing
    // view can expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
