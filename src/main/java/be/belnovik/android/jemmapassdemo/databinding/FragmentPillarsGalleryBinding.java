/*
 * Binds the fragment_pillars_gallery layout to a CoordinatorLayout root, eighteen tile entries and
 * a back toolbar. Each tile id is found as a plain View, and that view is handed at once to the
 * bind method of ViewPillarTileBinding (four tiles) or ViewPillarTileStubBinding (fourteen tiles).
 * As a result, the public tile fields hold nested binding objects rather than views. Ids are
 * looked up in alphabetical order of their names, one lookup and then one nested bind at a time,
 * and the first id that cannot be found stops the walk with an error naming it. inflate creates
 * the tree and then follows the same bind path.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPillarsGalleryBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and handed out through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileAdvance;

  /**
   * Allergies, contacts, medications and patient are the only tiles typed ViewPillarTileBinding;
   * every other tile field is a ViewPillarTileStubBinding, and each field's type must match the
   * bind call used for that tile in bind.
   */
  @NonNull
  public final ViewPillarTileBinding galleryTileAllergies;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileConditions;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileConsents;

  @NonNull
  public final ViewPillarTileBinding galleryTileContacts;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileDevices;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileEncounters;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileFunctional;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileGoals;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileImmunizations;

  @NonNull
  public final ViewPillarTileBinding galleryTileMedications;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileOccupational;

  @NonNull
  public final ViewPillarTileStubBinding galleryTilePastproblems;

  @NonNull
  public final ViewPillarTileBinding galleryTilePatient;

  @NonNull
  public final ViewPillarTileStubBinding galleryTilePregnancy;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileProcedures;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileProviders;

  @NonNull
  public final ViewPillarTileStubBinding galleryTileResults;

  /**
   * The only field that holds a view directly rather than a nested binding.
   */
  @NonNull
  public final MaterialToolbar galleryToolbarBack;

  /**
   * Takes twenty arguments, eighteen of them tile bindings of just two types, so swapping two of
   * the same type in the call at the end of bind compiles without complaint yet gives one tile
   * another's binding; the parameter order matches the field order.
   */
  private FragmentPillarsGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPillarTileStubBinding galleryTileAdvance,
      @NonNull ViewPillarTileBinding galleryTileAllergies,
      @NonNull ViewPillarTileStubBinding galleryTileConditions,
      @NonNull ViewPillarTileStubBinding galleryTileConsents,
      @NonNull ViewPillarTileBinding galleryTileContacts,
      @NonNull ViewPillarTileStubBinding galleryTileDevices,
      @NonNull ViewPillarTileStubBinding galleryTileEncounters,
      @NonNull ViewPillarTileStubBinding galleryTileFunctional,
      @NonNull ViewPillarTileStubBinding galleryTileGoals,
      @NonNull ViewPillarTileStubBinding galleryTileImmunizations,
      @NonNull ViewPillarTileBinding galleryTileMedications,
      @NonNull ViewPillarTileStubBinding galleryTileOccupational,
      @NonNull ViewPillarTileStubBinding galleryTilePastproblems,
      @NonNull ViewPillarTileBinding galleryTilePatient,
      @NonNull ViewPillarTileStubBinding galleryTilePregnancy,
      @NonNull ViewPillarTileStubBinding galleryTileProcedures,
      @NonNull ViewPillarTileStubBinding galleryTileProviders,
      @NonNull ViewPillarTileStubBinding galleryTileResults,
      @NonNull MaterialToolbar galleryToolbarBack) {
    this.rootView = rootView;
    this.galleryTileAdvance = galleryTileAdvance;
    this.galleryTileAllergies = galleryTileAllergies;
    this.galleryTileConditions = galleryTileConditions;
    this.galleryTileConsents = galleryTileConsents;
    this.galleryTileContacts = galleryTileContacts;
    this.galleryTileDevices = galleryTileDevices;
    this.galleryTileEncounters = galleryTileEncounters;
    this.galleryTileFunctional = galleryTileFunctional;
    this.galleryTileGoals = galleryTileGoals;
    this.galleryTileImmunizations = galleryTileImmunizations;
    this.galleryTileMedications = galleryTileMedications;
    this.galleryTileOccupational = galleryTileOccupational;
    this.galleryTilePastproblems = galleryTilePastproblems;
    this.galleryTilePatient = galleryTilePatient;
    this.galleryTilePregnancy = galleryTilePregnancy;
    this.galleryTileProcedures = galleryTileProcedures;
    this.galleryTileProviders = galleryTileProviders;
    this.galleryTileResults = galleryTileResults;
    this.galleryToolbarBack = galleryToolbarBack;
  }

  /**
   * Covariant override of ViewBinding.getRoot; the CoordinatorLayout type holds because bind casts
   * the root before constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no LayoutParams from the root's layout_* attributes,
   * so this form suits views whose container sets its own params.
   */
  @NonNull
  public static FragmentPillarsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillarsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent still lets
    // the inflater build LayoutParams of its type, and the manual addView does the attaching,
    // which throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_pillars_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing id throws while the tree is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPillarsGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if gallery_tile_goals were absent, the eight tiles before it would already be found
    // and bound, the break would skip everything after, and id would still hold gallery_tile_goals
    // for the message.
    missingId: {
      id = R.id.gallery_tile_advance;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; the result is typed as View because only the nested bind below uses it.
      View galleryTileAdvance = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileAdvance == null) {
        break missingId;
      }
      // The nested bind runs before id is reassigned, and anything it throws leaves this method
      // directly without reaching the missingId break, so no later tile is looked up and the
      // message below is not produced.
      ViewPillarTileStubBinding binding_galleryTileAdvance = ViewPillarTileStubBinding.bind(galleryTileAdvance);

      id = R.id.gallery_tile_allergies;
      View galleryTileAllergies = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileAllergies == null) {
        break missingId;
      }
      // One of the four tiles bound as ViewPillarTileBinding; changing it to the stub type means
      // changing this local, the field and the constructor parameter together.
      ViewPillarTileBinding binding_galleryTileAllergies = ViewPillarTileBinding.bind(galleryTileAllergies);

      id = R.id.gallery_tile_conditions;
      View galleryTileConditions = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileConditions == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileConditions = ViewPillarTileStubBinding.bind(galleryTileConditions);

      id = R.id.gallery_tile_consents;
      View galleryTileConsents = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileConsents == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileConsents = ViewPillarTileStubBinding.bind(galleryTileConsents);

      id = R.id.gallery_tile_contacts;
      View galleryTileContacts = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileContacts == null) {
        break missingId;
      }
      ViewPillarTileBinding binding_galleryTileContacts = ViewPillarTileBinding.bind(galleryTileContacts);

      id = R.id.gallery_tile_devices;
      View galleryTileDevices = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileDevices == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileDevices = ViewPillarTileStubBinding.bind(galleryTileDevices);

      id = R.id.gallery_tile_encounters;
      View galleryTileEncounters = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileEncounters == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileEncounters = ViewPillarTileStubBinding.bind(galleryTileEncounters);

      id = R.id.gallery_tile_functional;
      View galleryTileFunctional = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileFunctional == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileFunctional = ViewPillarTileStubBinding.bind(galleryTileFunctional);

      id = R.id.gallery_tile_goals;
      View galleryTileGoals = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileGoals == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileGoals = ViewPillarTileStubBinding.bind(galleryTileGoals);

      id = R.id.gallery_tile_immunizations;
      View galleryTileImmunizations = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileImmunizations == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileImmunizations = ViewPillarTileStubBinding.bind(galleryTileImmunizations);

      id = R.id.gallery_tile_medications;
      View galleryTileMedications = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileMedications == null) {
        break missingId;
      }
      // Bound with ViewPillarTileBinding, like allergies, contacts and patient; the remaining
      // tiles between them all go through ViewPillarTileStubBinding.
      ViewPillarTileBinding binding_galleryTileMedications = ViewPillarTileBinding.bind(galleryTileMedications);

      id = R.id.gallery_tile_occupational;
      View galleryTileOccupational = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileOccupational == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileOccupational = ViewPillarTileStubBinding.bind(galleryTileOccupational);

      id = R.id.gallery_tile_pastproblems;
      View galleryTilePastproblems = ViewBindings.findChildViewById(rootView, id);
      if (galleryTilePastproblems == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTilePastproblems = ViewPillarTileStubBinding.bind(galleryTilePastproblems);

      id = R.id.gallery_tile_patient;
      View galleryTilePatient = ViewBindings.findChildViewById(rootView, id);
      if (galleryTilePatient == null) {
        break missingId;
      }
      ViewPillarTileBinding binding_galleryTilePatient = ViewPillarTileBinding.bind(galleryTilePatient);

      id = R.id.gallery_tile_pregnancy;
      View galleryTilePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (galleryTilePregnancy == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTilePregnancy = ViewPillarTileStubBinding.bind(galleryTilePregnancy);

      id = R.id.gallery_tile_procedures;
      View galleryTileProcedures = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileProcedures == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileProcedures = ViewPillarTileStubBinding.bind(galleryTileProcedures);

      id = R.id.gallery_tile_providers;
      View galleryTileProviders = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileProviders == null) {
        break missingId;
      }
      ViewPillarTileStubBinding binding_galleryTileProviders = ViewPillarTileStubBinding.bind(galleryTileProviders);

      id = R.id.gallery_tile_results;
      View galleryTileResults = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileResults == null) {
        break missingId;
      }
      // Results is the last tile; after it only the toolbar remains, so a failure past this point
      // can only name gallery_toolbar_back.
      ViewPillarTileStubBinding binding_galleryTileResults = ViewPillarTileStubBinding.bind(galleryTileResults);

      // Unlike the tiles, the toolbar is looked up directly as a MaterialToolbar, so a view of
      // another class with this id fails with ClassCastException at the assignment instead of
      // breaking to the message.
      id = R.id.gallery_toolbar_back;
      MaterialToolbar galleryToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbarBack == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is reached only after all nineteen lookups and eighteen nested
      // binds succeed; a root of another class throws ClassCastException here.
      return new FragmentPillarsGalleryBinding((CoordinatorLayout) rootView, binding_galleryTileAdvance,
          binding_galleryTileAllergies, binding_galleryTileConditions, binding_galleryTileConsents,
          binding_galleryTileContacts, binding_galleryTileDevices, binding_galleryTileEncounters,
          binding_galleryTileFunctional, binding_galleryTileGoals, binding_galleryTileImmunizations,
          binding_galleryTileMedications, binding_galleryTileOccupational, binding_galleryTilePastproblems,
          binding_galleryTilePatient, binding_galleryTilePregnancy, binding_galleryTileProcedures,
          binding_galleryTileProviders, binding_galleryTileResults, galleryToolbarBack);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar is reported as
    // "Missing required view with ID: be.belnovik.android.jemmapassdemo:id/gallery_toolbar_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
