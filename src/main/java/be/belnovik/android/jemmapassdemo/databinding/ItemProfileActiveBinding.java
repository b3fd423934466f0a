/*
 * Gives typed access to the item_profile_active card: two buttons, five text views and eighteen
 * pillar tiles, each tile wrapped in its own nested binding. The inflate methods create the layout
 * and hand its root to bind, which can also be called on an already inflated view. bind looks up
 * every child by ID in a fixed order and binds each tile's subtree through that tile binding's own
 * bind. It builds the instance only when all twenty-five lookups succeed, and otherwise throws a
 * NullPointerException naming the first missing ID. Every field is final, so an instance keeps
 * pointing at the views it was built from.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemProfileActiveBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it typed as
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This class sets no listener or text on the two buttons and five text views that follow; it
   * only locates them.
   */
  @NonNull
  public final MaterialButton profileActiveBtnExport;

  @NonNull
  public final MaterialButton profileActiveBtnSos;

  @NonNull
  public final TextView profileActiveCounts;

  @NonNull
  public final TextView profileActiveEmoji;

  @NonNull
  public final TextView profileActiveMeta;

  @NonNull
  public final TextView profileActiveName;

  @NonNull
  public final TextView profileActivePill;

  /**
   * The tile fields hold nested bindings, not views. Fourteen are ViewPillarTileStubBinding and
   * four (allergies, contacts, medications, perso) are ViewPillarTileBinding. A tile's inner views
   * are reached through its binding, and the tile view itself through that binding's getRoot.
   */
  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileAdvance;

  /**
   * Changing a tile's binding type means changing this field, the constructor parameter and the
   * bind call together.
   */
  @NonNull
  public final ViewPillarTileBinding profileActiveTileAllergies;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileConditions;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileConsents;

  @NonNull
  public final ViewPillarTileBinding profileActiveTileContacts;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileDevices;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileEncounters;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileFunctional;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileGoals;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileImmunizations;

  @NonNull
  public final ViewPillarTileBinding profileActiveTileMedications;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileOccupational;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTilePastproblems;

  @NonNull
  public final ViewPillarTileBinding profileActiveTilePerso;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTilePregnancy;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileProcedures;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileProviders;

  @NonNull
  public final ViewPillarTileStubBinding profileActiveTileResults;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * been found. The argument order here must match the call at the end of bind.
   */
  private ItemProfileActiveBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton profileActiveBtnExport, @NonNull MaterialButton profileActiveBtnSos,
      @NonNull TextView profileActiveCounts, @NonNull TextView profileActiveEmoji,
      @NonNull TextView profileActiveMeta, @NonNull TextView profileActiveName,
      @NonNull TextView profileActivePill,
      @NonNull ViewPillarTileStubBinding profileActiveTileAdvance,
      @NonNull ViewPillarTileBinding profileActiveTileAllergies,
      @NonNull ViewPillarTileStubBinding profileActiveTileConditions,
      @NonNull ViewPillarTileStubBinding profileActiveTileConsents,
      @NonNull ViewPillarTileBinding profileActiveTileContacts,
      @NonNull ViewPillarTileStubBinding profileActiveTileDevices,
      @NonNull ViewPillarTileStubBinding profileActiveTileEncounters,
      @NonNull ViewPillarTileStubBinding profileActiveTileFunctional,
      @NonNull ViewPillarTileStubBinding profileActiveTileGoals,
      @NonNull ViewPillarTileStubBinding profileActiveTileImmunizations,
      @NonNull ViewPillarTileBinding profileActiveTileMedications,
      @NonNull ViewPillarTileStubBinding profileActiveTileOccupational,
      @NonNull ViewPillarTileStubBinding profileActiveTilePastproblems,
      @NonNull ViewPillarTileBinding profileActiveTilePerso,
      @NonNull ViewPillarTileStubBinding profileActiveTilePregnancy,
      @NonNull ViewPillarTileStubBinding profileActiveTileProcedures,
      @NonNull ViewPillarTileStubBinding profileActiveTileProviders,
      @NonNull ViewPillarTileStubBinding profileActiveTileResults) {
    this.rootView = rootView;
    this.profileActiveBtnExport = profileActiveBtnExport;
    this.profileActiveBtnSos = profileActiveBtnSos;
    this.profileActiveCounts = profileActiveCounts;
    this.profileActiveEmoji = profileActiveEmoji;
    this.profileActiveMeta = profileActiveMeta;
    this.profileActiveName = profileActiveName;
    this.profileActivePill = profileActivePill;
    this.profileActiveTileAdvance = profileActiveTileAdvance;
    this.profileActiveTileAllergies = profileActiveTileAllergies;
    this.profileActiveTileConditions = profileActiveTileConditions;
    this.profileActiveTileConsents = profileActiveTileConsents;
    this.profileActiveTileContacts = profileActiveTileContacts;
    this.profileActiveTileDevices = profileActiveTileDevices;
    this.profileActiveTileEncounters = profileActiveTileEncounters;
    this.profileActiveTileFunctional = profileActiveTileFunctional;
    this.profileActiveTileGoals = profileActiveTileGoals;
    this.profileActiveTileImmunizations = profileActiveTileImmunizations;
    this.profileActiveTileMedications = profileActiveTileMedications;
    this.profileActiveTileOccupational = profileActiveTileOccupational;
    this.profileActiveTilePastproblems = profileActiveTilePastproblems;
    this.profileActiveTilePerso = profileActiveTilePerso;
    this.profileActiveTilePregnancy = profileActiveTilePregnancy;
    this.profileActiveTileProcedures = profileActiveTileProcedures;
    this.profileActiveTileProviders = profileActiveTileProviders;
    this.profileActiveTileResults = profileActiveTileResults;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters from a container are not applied to the root until it is
   * added to one.
   */
  @NonNull
  public static ItemProfileActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout
    // parameters while still returning the inflated card, not the parent.
    View root = inflater.inflate(R.layout.item_profile_active, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here. The view is added
    // before bind runs, so a binding failure leaves it already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an item_profile_active hierarchy. The cast to MaterialCardView happens
   * only in the final constructor call, so a root of another type fails with ClassCastException
   * after every lookup has passed.
   */
  @NonNull
  public static ItemProfileActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, and a break skips to the code after the block. For
    // example, if profile_active_counts is missing, both buttons are found, id becomes
    // R.id.profile_active_counts, the break fires, and no later view is searched.
    missingId: {
      id = R.id.profile_active_btn_export;
      // The generic result is cast to the type of the local variable. A view that has this ID but
      // another class therefore throws ClassCastException instead of yielding null.
      MaterialButton profileActiveBtnExport = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveBtnExport == null) {
        break missingId;
      }

      id = R.id.profile_active_btn_sos;
      MaterialButton profileActiveBtnSos = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveBtnSos == null) {
        break missingId;
      }

      id = R.id.profile_active_counts;
      TextView profileActiveCounts = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveCounts == null) {
        break missingId;
      }

      id = R.id.profile_active_emoji;
      TextView profileActiveEmoji = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveEmoji == null) {
        break missingId;
      }

      id = R.id.profile_active_meta;
      TextView profileActiveMeta = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveMeta == null) {
        break missingId;
      }

      id = R.id.profile_active_name;
      TextView profileActiveName = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveName == null) {
        break missingId;
      }

      id = R.id.profile_active_pill;
      TextView profileActivePill = ViewBindings.findChildViewById(rootView, id);
      if (profileActivePill == null) {
        break missingId;
      }

      id = R.id.profile_active_tile_advance;
      // Tiles are fetched as plain View because the nested bind does the typing. The null check
      // must come first, so that a missing tile reports this ID rather than failing inside the
      // nested bind.
      View profileActiveTileAdvance = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileAdvance == null) {
        break missingId;
      }
      // This binds the tile's own children. Anything that bind throws is not caught here and
      // reaches the caller without the outer id.
      ViewPillarTileStubBinding binding_profileActiveTileAdvance = ViewPillarTileStubBinding.bind(profileActiveTileAdvance);

      id = R.id.profile_active_tile_allergies;
      View profileActiveTileAllergies = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileAllergies == null) {
        break missingId;
      }
      // Allergies, contacts, medications and perso use ViewPillarTileBinding; the other fourteen
      // tiles use the stub binding.
      ViewPillarTileBinding binding_profileActiveTileAllergies = ViewPillarTileBinding.bind(profileActiveTileAllergies);

      id = R.id.profile_active_tile_conditions;
      View profileActiveTileConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileConditions == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileConditions = ViewPillarTileStubBinding.bind(profileActiveTileConditions);

      id = R.id.profile_active_tile_consents;
      View profileActiveTileConsents = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileConsents == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileConsents = ViewPillarTileStubBinding.bind(profileActiveTileConsents);

      id = R.id.profile_active_tile_contacts;
      View profileActiveTileContacts = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileContacts == null) {
        break missingId;
      }
      ViewPillarTileBinding binding_profileActiveTileContacts = ViewPillarTileBinding.bind(profileActiveTileContacts);

      id = R.id.profile_active_tile_devices;
      View profileActiveTileDevices = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileDevices == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileDevices = ViewPillarTileStubBinding.bind(profileActiveTileDevices);

      id = R.id.profile_active_tile_encounters;
      View profileActiveTileEncounters = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileEncounters == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileEncounters = ViewPillarTileStubBinding.bind(profileActiveTileEncounters);

      id = R.id.profile_active_tile_functional;
      View profileActiveTileFunctional = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileFunctional == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileFunctional = ViewPillarTileStubBinding.bind(profileActiveTileFunctional);

      id = R.id.profile_active_tile_goals;
      View profileActiveTileGoals = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileGoals == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileGoals = ViewPillarTileStubBinding.bind(profileActiveTileGoals);

      id = R.id.profile_active_tile_immunizations;
      View profileActiveTileImmunizations = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileImmunizations == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileImmunizations = ViewPillarTileStubBinding.bind(profileActiveTileImmunizations);

      id = R.id.profile_active_tile_medications;
      View profileActiveTileMedications = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileMedications == null) {
        break missingId;
      }
      ViewPillarTileBinding binding_profileActiveTileMedications = ViewPillarTileBinding.bind(profileActiveTileMedications);

      id = R.id.profile_active_tile_occupational;
      View profileActiveTileOccupational = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileOccupational == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileOccupational = ViewPillarTileStubBinding.bind(profileActiveTileOccupational);

      id = R.id.profile_active_tile_pastproblems;
      View profileActiveTilePastproblems = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTilePastproblems == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTilePastproblems = ViewPillarTileStubBinding.bind(profileActiveTilePastproblems);

      id = R.id.profile_active_tile_perso;
      View profileActiveTilePerso = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTilePerso == null) {
        break missingId;
      }
      ViewPillarTileBinding binding_profileActiveTilePerso = ViewPillarTileBinding.bind(profileActiveTilePerso);

      id = R.id.profile_active_tile_pregnancy;
      View profileActiveTilePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTilePregnancy == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTilePregnancy = ViewPillarTileStubBinding.bind(profileActiveTilePregnancy);

      id = R.id.profile_active_tile_procedures;
      View profileActiveTileProcedures = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileProcedures == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileProcedures = ViewPillarTileStubBinding.bind(profileActiveTileProcedures);

      id = R.id.profile_active_tile_providers;
      View profileActiveTileProviders = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileProviders == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileProviders = ViewPillarTileStubBinding.bind(profileActiveTileProviders);

      id = R.id.profile_active_tile_results;
      View profileActiveTileResults = ViewBindings.findChildViewById(rootView, id);
      if (profileActiveTileResults == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_profileActiveTileResults = ViewPillarTileStubBinding.bind(profileActiveTileResults);

      // Reached only when all twenty-five lookups returned non-null. The nested bindings, not the
      // raw tile views, are what get stored.
      return new ItemProfileActiveBinding((MaterialCardView) rootView, profileActiveBtnExport,
          profileActiveBtnSos, profileActiveCounts, profileActiveEmoji, profileActiveMeta,
          profileActiveName, profileActivePill, binding_profileActiveTileAdvance,
          binding_profileActiveTileAllergies, binding_profileActiveTileConditions,
          binding_profileActiveTileConsents, binding_profileActiveTileContacts,
          binding_profileActiveTileDevices, binding_profileActiveTileEncounters,
          binding_profileActiveTileFunctional, binding_profileActiveTileGoals,
          binding_profileActiveTileImmunizations, binding_profileActiveTileMedications,
          binding_profileActiveTileOccupational, binding_profileActiveTilePastproblems,
          binding_profileActiveTilePerso, binding_profileActiveTilePregnancy,
          binding_profileActiveTileProcedures, binding_profileActiveTileProviders,
          binding_profileActiveTileResults);
    }
    // This runs only after a break. id still names the failed lookup, for example
    // R.id.profile_active_tile_goals when that tile is absent and every earlier one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
