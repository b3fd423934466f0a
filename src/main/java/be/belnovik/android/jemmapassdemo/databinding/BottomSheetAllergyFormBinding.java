/*
 * Keeps direct references to the 31 views of the allergy form bottom sheet, plus its root
 * LinearLayout, so callers can read and wire up the form without repeated id lookups. Both inflate
 * overloads inflate R.layout.bottom_sheet_allergy_form and pass the root to bind. bind looks up
 * each view by id in a fixed order and only then calls the private constructor. The result is all
 * or nothing: either every reference is non-null, or bind throws a NullPointerException naming the
 * first id it could not find. The class sets no text, listeners or checked states, so the form's
 * contents are handled entirely by whoever holds the binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Final, and built only through bind, so every instance has passed the full lookup; because it
 * references every view, holding the binding keeps the whole view tree reachable for as long as
 * the binding itself is held.
 */
public final class BottomSheetAllergyFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allergyFormCancelBtn;

  @NonNull
  public final MaterialButton allergyFormCategoryBiologic;

  @NonNull
  public final MaterialButton allergyFormCategoryEnvironment;

  @NonNull
  public final MaterialButton allergyFormCategoryFood;

  @NonNull
  public final MaterialButton allergyFormCategoryMedication;

  @NonNull
  public final TextInputEditText allergyFormMechanism;

  @NonNull
  public final TextInputEditText allergyFormNotes;

  @NonNull
  public final MaterialButton allergyFormOnsetClear;

  @NonNull
  public final TextView allergyFormOnsetLabel;

  @NonNull
  public final LinearLayout allergyFormOnsetRow;

  @NonNull
  public final MaterialButton allergyFormReactionClear;

  @NonNull
  public final TextView allergyFormReactionCode;

  @NonNull
  public final TextView allergyFormReactionLabel;

  @NonNull
  public final LinearLayout allergyFormReactionRow;

  @NonNull
  public final MaterialButton allergyFormReactionSevMild;

  @NonNull
  public final MaterialButton allergyFormReactionSevModerate;

  @NonNull
  public final MaterialButton allergyFormReactionSevSevere;

  /**
   * Typed as MaterialButtonToggleGroup rather than as a plain layout, so the group's
   * checked-button state and its check listeners are reachable through this field without a cast.
   */
  @NonNull
  public final MaterialButtonToggleGroup allergyFormReactionSeverityGroup;

  @NonNull
  public final MaterialButton allergyFormSaveBtn;

  @NonNull
  public final MaterialButton allergyFormSeverityHigh;

  @NonNull
  public final MaterialButton allergyFormSeverityLow;

  @NonNull
  public final MaterialButton allergyFormSeverityUnknown;

  @NonNull
  public final MaterialButton allergyFormStatusActive;

  @NonNull
  public final MaterialButton allergyFormStatusInactive;

  @NonNull
  public final MaterialButton allergyFormStatusResolved;

  @NonNull
  public final MaterialCardView allergyFormSubstanceCard;

  @NonNull
  public final TextView allergyFormSubstanceCode;

  @NonNull
  public final TextView allergyFormSubstanceDisplay;

  @NonNull
  public final TextView allergyFormTitle;

  @NonNull
  public final MaterialButton allergyFormTypeAllergy;

  @NonNull
  public final MaterialButton allergyFormTypeIntolerance;

  /**
   * Private, so bind is the only way to create an instance and its null checks cannot be skipped;
   * parameters follow the alphabetical order of the field names, and two views of the same type
   * passed in swapped positions would compile but be stored in each other's fields.
   */
  private BottomSheetAllergyFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allergyFormCancelBtn,
      @NonNull MaterialButton allergyFormCategoryBiologic,
      @NonNull MaterialButton allergyFormCategoryEnvironment,
      @NonNull MaterialButton allergyFormCategoryFood,
      @NonNull MaterialButton allergyFormCategoryMedication,
      @NonNull TextInputEditText allergyFormMechanism, @NonNull TextInputEditText allergyFormNotes,
      @NonNull MaterialButton allergyFormOnsetClear, @NonNull TextView allergyFormOnsetLabel,
      @NonNull LinearLayout allergyFormOnsetRow,
      @NonNull MaterialButton allergyFormReactionClear, @NonNull TextView allergyFormReactionCode,
      @NonNull TextView allergyFormReactionLabel, @NonNull LinearLayout allergyFormReactionRow,
      @NonNull MaterialButton allergyFormReactionSevMild,
      @NonNull MaterialButton allergyFormReactionSevModerate,
      @NonNull MaterialButton allergyFormReactionSevSevere,
      @NonNull MaterialButtonToggleGroup allergyFormReactionSeverityGroup,
      @NonNull MaterialButton allergyFormSaveBtn,
      @NonNull MaterialButton allergyFormSeverityHigh,
      @NonNull MaterialButton allergyFormSeverityLow,
      @NonNull MaterialButton allergyFormSeverityUnknown,
      @NonNull MaterialButton allergyFormStatusActive,
      @NonNull MaterialButton allergyFormStatusInactive,
      @NonNull MaterialButton allergyFormStatusResolved,
      @NonNull MaterialCardView allergyFormSubstanceCard,
      @NonNull TextView allergyFormSubstanceCode, @NonNull TextView allergyFormSubstanceDisplay,
      @NonNull TextView allergyFormTitle, @NonNull MaterialButton allergyFormTypeAllergy,
      @NonNull MaterialButton allergyFormTypeIntolerance) {
    this.rootView = rootView;
    this.allergyFormCancelBtn = allergyFormCancelBtn;
    this.allergyFormCategoryBiologic = allergyFormCategoryBiologic;
    this.allergyFormCategoryEnvironment = allergyFormCategoryEnvironment;
    this.allergyFormCategoryFood = allergyFormCategoryFood;
    this.allergyFormCategoryMedication = allergyFormCategoryMedication;
    this.allergyFormMechanism = allergyFormMechanism;
    this.allergyFormNotes = allergyFormNotes;
    this.allergyFormOnsetClear = allergyFormOnsetClear;
    this.allergyFormOnsetLabel = allergyFormOnsetLabel;
    this.allergyFormOnsetRow = allergyFormOnsetRow;
    this.allergyFormReactionClear = allergyFormReactionClear;
    this.allergyFormReactionCode = allergyFormReactionCode;
    this.allergyFormReactionLabel = allergyFormReactionLabel;
    this.allergyFormReactionRow = allergyFormReactionRow;
    this.allergyFormReactionSevMild = allergyFormReactionSevMild;
    this.allergyFormReactionSevModerate = allergyFormReactionSevModerate;
    this.allergyFormReactionSevSevere = allergyFormReactionSevSevere;
    this.allergyFormReactionSeverityGroup = allergyFormReactionSeverityGroup;
    this.allergyFormSaveBtn = allergyFormSaveBtn;
    this.allergyFormSeverityHigh = allergyFormSeverityHigh;
    this.allergyFormSeverityLow = allergyFormSeverityLow;
    this.allergyFormSeverityUnknown = allergyFormSeverityUnknown;
    this.allergyFormStatusActive = allergyFormStatusActive;
    this.allergyFormStatusInactive = allergyFormStatusInactive;
    this.allergyFormStatusResolved = allergyFormStatusResolved;
    this.allergyFormSubstanceCard = allergyFormSubstanceCard;
    this.allergyFormSubstanceCode = allergyFormSubstanceCode;
    this.allergyFormSubstanceDisplay = allergyFormSubstanceDisplay;
    this.allergyFormTitle = allergyFormTitle;
    this.allergyFormTypeAllergy = allergyFormTypeAllergy;
    this.allergyFormTypeIntolerance = allergyFormTypeIntolerance;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which Java allows for an
   * overriding method, so callers can use layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to build layout params from, and the root
   * element's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static BottomSheetAllergyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the parent is known: the parent's type decides which LayoutParams the
   * root gets, whether or not it is attached.
   */
  @NonNull
  public static BottomSheetAllergyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_allergy_form, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so if bind throws, the view is still left in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this layout, for example one inflated elsewhere; it does not
   * inflate anything itself.
   */
  @NonNull
  public static BottomSheetAllergyFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run in the alphabetical order of the field names, and that order decides what gets
      // reported: if both allergy_form_notes and allergy_form_title are absent, the block is left
      // at the notes check, id still holds R.id.allergy_form_notes, and only that name appears in
      // the message.
      id = R.id.allergy_form_cancel_btn;
      // findChildViewById takes its result type from the variable it is assigned to, so a view
      // that has this id but a different class throws ClassCastException here instead of reaching
      // the null check.
      MaterialButton allergyFormCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormCancelBtn == null) {
        break missingId;
      }

      id = R.id.allergy_form_category_biologic;
      MaterialButton allergyFormCategoryBiologic = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormCategoryBiologic == null) {
        break missingId;
      }

      id = R.id.allergy_form_category_environment;
      MaterialButton allergyFormCategoryEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormCategoryEnvironment == null) {
        break missingId;
      }

      id = R.id.allergy_form_category_food;
      MaterialButton allergyFormCategoryFood = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormCategoryFood == null) {
        break missingId;
      }

      id = R.id.allergy_form_category_medication;
      MaterialButton allergyFormCategoryMedication = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormCategoryMedication == null) {
        break missingId;
      }

      id = R.id.allergy_form_mechanism;
      TextInputEditText allergyFormMechanism = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormMechanism == null) {
        break missingId;
      }

      id = R.id.allergy_form_notes;
      TextInputEditText allergyFormNotes = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormNotes == null) {
        break missingId;
      }

      id = R.id.allergy_form_onset_clear;
      MaterialButton allergyFormOnsetClear = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormOnsetClear == null) {
        break missingId;
      }

      id = R.id.allergy_form_onset_label;
      TextView allergyFormOnsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormOnsetLabel == null) {
        break missingId;
      }

      id = R.id.allergy_form_onset_row;
      LinearLayout allergyFormOnsetRow = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormOnsetRow == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_clear;
      MaterialButton allergyFormReactionClear = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionClear == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_code;
      TextView allergyFormReactionCode = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionCode == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_label;
      TextView allergyFormReactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionLabel == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_row;
      LinearLayout allergyFormReactionRow = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionRow == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_sev_mild;
      MaterialButton allergyFormReactionSevMild = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionSevMild == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_sev_moderate;
      MaterialButton allergyFormReactionSevModerate = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionSevModerate == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_sev_severe;
      MaterialButton allergyFormReactionSevSevere = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionSevSevere == null) {
        break missingId;
      }

      id = R.id.allergy_form_reaction_severity_group;
      MaterialButtonToggleGroup allergyFormReactionSeverityGroup = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormReactionSeverityGroup == null) {
        break missingId;
      }

      id = R.id.allergy_form_save_btn;
      MaterialButton allergyFormSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSaveBtn == null) {
        break missingId;
      }

      id = R.id.allergy_form_severity_high;
      MaterialButton allergyFormSeverityHigh = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSeverityHigh == null) {
        break missingId;
      }

      id = R.id.allergy_form_severity_low;
      MaterialButton allergyFormSeverityLow = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSeverityLow == null) {
        break missingId;
      }

      id = R.id.allergy_form_severity_unknown;
      MaterialButton allergyFormSeverityUnknown = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSeverityUnknown == null) {
        break missingId;
      }

      id = R.id.allergy_form_status_active;
      MaterialButton allergyFormStatusActive = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormStatusActive == null) {
        break missingId;
      }

      id = R.id.allergy_form_status_inactive;
      MaterialButton allergyFormStatusInactive = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormStatusInactive == null) {
        break missingId;
      }

      id = R.id.allergy_form_status_resolved;
      MaterialButton allergyFormStatusResolved = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormStatusResolved == null) {
        break missingId;
      }

      id = R.id.allergy_form_substance_card;
      MaterialCardView allergyFormSubstanceCard = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSubstanceCard == null) {
        break missingId;
      }

      id = R.id.allergy_form_substance_code;
      TextView allergyFormSubstanceCode = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSubstanceCode == null) {
        break missingId;
      }

      id = R.id.allergy_form_substance_display;
      TextView allergyFormSubstanceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormSubstanceDisplay == null) {
        break missingId;
      }

      id = R.id.allergy_form_title;
      TextView allergyFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormTitle == null) {
        break missingId;
      }

      id = R.id.allergy_form_type_allergy;
      MaterialButton allergyFormTypeAllergy = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormTypeAllergy == null) {
        break missingId;
      }

      id = R.id.allergy_form_type_intolerance;
      MaterialButton allergyFormTypeIntolerance = ViewBindings.findChildViewById(rootView, id);
      if (allergyFormTypeIntolerance == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, so a wrong root type is reported differently from a
      // missing child view.
      return new BottomSheetAllergyFormBinding((LinearLayout) rootView, allergyFormCancelBtn,
          allergyFormCategoryBiologic, allergyFormCategoryEnvironment, allergyFormCategoryFood,
          allergyFormCategoryMedication, allergyFormMechanism, allergyFormNotes,
          allergyFormOnsetClear, allergyFormOnsetLabel, allergyFormOnsetRow,
          allergyFormReactionClear, allergyFormReactionCode, allergyFormReactionLabel,
          allergyFormReactionRow, allergyFormReactionSevMild, allergyFormReactionSevModerate,
          allergyFormReactionSevSevere, allergyFormReactionSeverityGroup, allergyFormSaveBtn,
          allergyFormSeverityHigh, allergyFormSeverityLow, allergyFormSeverityUnknown,
          allergyFormStatusActive, allergyFormStatusInactive, allergyFormStatusResolved,
          allergyFormSubstanceCard, allergyFormSubstanceCode, allergyFormSubstanceDisplay,
          allergyFormTitle, allergyFormTypeAllergy, allergyFormTypeIntolerance);
    }
    // Turns the numeric id of the first missing view into its full resource name, for example
    // be.belnovik.android.jemmapassdemo:id/allergy_form_title, so the message names the layout entry
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so neither inflate nor bind ever hands out a partial
    // binding; the message is the fixed prefix joined to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
