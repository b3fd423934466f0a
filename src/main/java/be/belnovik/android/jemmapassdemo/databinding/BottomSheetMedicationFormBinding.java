/*
 * Binds the views of the bottom_sheet_medication_form layout, whose root is a LinearLayout, to
 * typed final fields. Callers can then reach the form's text inputs, buttons, labels, rows and
 * card without doing their own id lookups. Both inflate overloads create the view tree and pass it
 * to bind. bind resolves all twenty-three child ids in a fixed order and builds the binding only
 * when every one of them is found. A missing id ends the lookup at once and is reported by
 * resource name in a NullPointerException, so an instance never holds a null view.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view tree for its whole life; to work with a fresh tree, inflate or bind again.
 */
public final class BottomSheetMedicationFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton medicationFormCancelBtn;

  @NonNull
  public final TextInputEditText medicationFormDoseUnit;

  @NonNull
  public final TextInputEditText medicationFormDoseValue;

  @NonNull
  public final MaterialButton medicationFormEffectiveClear;

  @NonNull
  public final TextView medicationFormEffectiveLabel;

  @NonNull
  public final LinearLayout medicationFormEffectiveRow;

  @NonNull
  public final TextInputEditText medicationFormReason;

  @NonNull
  public final TextView medicationFormReasonCode;

  @NonNull
  public final MaterialButton medicationFormReasonCodeClear;

  @NonNull
  public final TextView medicationFormReasonCodeLabel;

  @NonNull
  public final LinearLayout medicationFormReasonCodeRow;

  /**
   * The four route options are bound as four independent buttons, and this binding holds no group
   * view around them, unlike the severity buttons of the allergy dialog binding.
   */
  @NonNull
  public final MaterialButton medicationFormRouteInjection;

  @NonNull
  public final MaterialButton medicationFormRouteOral;

  @NonNull
  public final MaterialButton medicationFormRouteSubcutaneous;

  @NonNull
  public final MaterialButton medicationFormRouteTopical;

  @NonNull
  public final MaterialButton medicationFormSaveBtn;

  @NonNull
  public final TextView medicationFormStatusLabel;

  @NonNull
  public final LinearLayout medicationFormStatusRow;

  @NonNull
  public final MaterialCardView medicationFormSubstanceCard;

  @NonNull
  public final TextView medicationFormSubstanceCode;

  @NonNull
  public final TextView medicationFormSubstanceDisplay;

  @NonNull
  public final TextInputEditText medicationFormTiming;

  @NonNull
  public final TextView medicationFormTitle;

  private BottomSheetMedicationFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton medicationFormCancelBtn,
      @NonNull TextInputEditText medicationFormDoseUnit,
      @NonNull TextInputEditText medicationFormDoseValue,
      @NonNull MaterialButton medicationFormEffectiveClear,
      @NonNull TextView medicationFormEffectiveLabel,
      @NonNull LinearLayout medicationFormEffectiveRow,
      @NonNull TextInputEditText medicationFormReason, @NonNull TextView medicationFormReasonCode,
      @NonNull MaterialButton medicationFormReasonCodeClear,
      @NonNull TextView medicationFormReasonCodeLabel,
      @NonNull LinearLayout medicationFormReasonCodeRow,
      @NonNull MaterialButton medicationFormRouteInjection,
      @NonNull MaterialButton medicationFormRouteOral,
      @NonNull MaterialButton medicationFormRouteSubcutaneous,
      @NonNull MaterialButton medicationFormRouteTopical,
      @NonNull MaterialButton medicationFormSaveBtn, @NonNull TextView medicationFormStatusLabel,
      @NonNull LinearLayout medicationFormStatusRow,
      @NonNull MaterialCardView medicationFormSubstanceCard,
      @NonNull TextView medicationFormSubstanceCode,
      @NonNull TextView medicationFormSubstanceDisplay,
      @NonNull TextInputEditText medicationFormTiming, @NonNull TextView medicationFormTitle) {
    this.rootView = rootView;
    this.medicationFormCancelBtn = medicationFormCancelBtn;
    this.medicationFormDoseUnit = medicationFormDoseUnit;
    this.medicationFormDoseValue = medicationFormDoseValue;
    this.medicationFormEffectiveClear = medicationFormEffectiveClear;
    this.medicationFormEffectiveLabel = medicationFormEffectiveLabel;
    this.medicationFormEffectiveRow = medicationFormEffectiveRow;
    this.medicationFormReason = medicationFormReason;
    this.medicationFormReasonCode = medicationFormReasonCode;
    this.medicationFormReasonCodeClear = medicationFormReasonCodeClear;
    this.medicationFormReasonCodeLabel = medicationFormReasonCodeLabel;
    this.medicationFormReasonCodeRow = medicationFormReasonCodeRow;
    this.medicationFormRouteInjection = medicationFormRouteInjection;
    this.medicationFormRouteOral = medicationFormRouteOral;
    this.medicationFormRouteSubcutaneous = medicationFormRouteSubcutaneous;
    this.medicationFormRouteTopical = medicationFormRouteTopical;
    this.medicationFormSaveBtn = medicationFormSaveBtn;
    this.medicationFormStatusLabel = medicationFormStatusLabel;
    this.medicationFormStatusRow = medicationFormStatusRow;
    this.medicationFormSubstanceCard = medicationFormSubstanceCard;
    this.medicationFormSubstanceCode = medicationFormSubstanceCode;
    this.medicationFormSubstanceDisplay = medicationFormSubstanceDisplay;
    this.medicationFormTiming = medicationFormTiming;
    this.medicationFormTitle = medicationFormTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent, the root's XML layout params are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static BottomSheetMedicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMedicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so that the root gets layout params generated by that parent. Attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.bottom_sheet_medication_form, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown when
    // the root may already be inside parent.
    return bind(root);
  }

  /**
   * Accepts a root built elsewhere, such as one a fragment inflated itself. rootView must be a
   * LinearLayout; otherwise the cast at construction throws ClassCastException, but only after all
   * lookups have passed.
   */
  @NonNull
  public static BottomSheetMedicationFormBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id, which is reported below.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed check breaks out to the shared
    // error path after the block, and the only normal exit is the return at its end.
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed. For example, if both the dose unit and the timing views are absent, only
      // medication_form_dose_unit is reported, because it is checked earlier.
      id = R.id.medication_form_cancel_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result takes the type of this local, so a view of
      // another class under this id throws ClassCastException at this assignment instead of
      // yielding null.
      MaterialButton medicationFormCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormCancelBtn == null) {
        break missingId;
      }

      id = R.id.medication_form_dose_unit;
      TextInputEditText medicationFormDoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormDoseUnit == null) {
        break missingId;
      }

      id = R.id.medication_form_dose_value;
      TextInputEditText medicationFormDoseValue = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormDoseValue == null) {
        break missingId;
      }

      id = R.id.medication_form_effective_clear;
      MaterialButton medicationFormEffectiveClear = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormEffectiveClear == null) {
        break missingId;
      }

      id = R.id.medication_form_effective_label;
      TextView medicationFormEffectiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormEffectiveLabel == null) {
        break missingId;
      }

      id = R.id.medication_form_effective_row;
      LinearLayout medicationFormEffectiveRow = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormEffectiveRow == null) {
        break missingId;
      }

      id = R.id.medication_form_reason;
      TextInputEditText medicationFormReason = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormReason == null) {
        break missingId;
      }

      id = R.id.medication_form_reason_code;
      TextView medicationFormReasonCode = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormReasonCode == null) {
        break missingId;
      }

      id = R.id.medication_form_reason_code_clear;
      MaterialButton medicationFormReasonCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormReasonCodeClear == null) {
        break missingId;
      }

      id = R.id.medication_form_reason_code_label;
      TextView medicationFormReasonCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormReasonCodeLabel == null) {
        break missingId;
      }

      id = R.id.medication_form_reason_code_row;
      LinearLayout medicationFormReasonCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormReasonCodeRow == null) {
        break missingId;
      }

      id = R.id.medication_form_route_injection;
      MaterialButton medicationFormRouteInjection = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormRouteInjection == null) {
        break missingId;
      }

      id = R.id.medication_form_route_oral;
      MaterialButton medicationFormRouteOral = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormRouteOral == null) {
        break missingId;
      }

      id = R.id.medication_form_route_subcutaneous;
      MaterialButton medicationFormRouteSubcutaneous = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormRouteSubcutaneous == null) {
        break missingId;
      }

      id = R.id.medication_form_route_topical;
      MaterialButton medicationFormRouteTopical = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormRouteTopical == null) {
        break missingId;
      }

      id = R.id.medication_form_save_btn;
      MaterialButton medicationFormSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormSaveBtn == null) {
        break missingId;
      }

      id = R.id.medication_form_status_label;
      TextView medicationFormStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormStatusLabel == null) {
        break missingId;
      }

      id = R.id.medication_form_status_row;
      LinearLayout medicationFormStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormStatusRow == null) {
        break missingId;
      }

      id = R.id.medication_form_substance_card;
      MaterialCardView medicationFormSubstanceCard = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormSubstanceCard == null) {
        break missingId;
      }

      id = R.id.medication_form_substance_code;
      TextView medicationFormSubstanceCode = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormSubstanceCode == null) {
        break missingId;
      }

      id = R.id.medication_form_substance_display;
      TextView medicationFormSubstanceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormSubstanceDisplay == null) {
        break missingId;
      }

      id = R.id.medication_form_timing;
      TextInputEditText medicationFormTiming = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormTiming == null) {
        break missingId;
      }

      id = R.id.medication_form_title;
      TextView medicationFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationFormTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The arguments follow the
      // constructor's parameter order, which like the lookups above is alphabetical by name, so a
      // new view must be inserted at the matching position in the fields, constructor, lookups and
      // this call.
      return new BottomSheetMedicationFormBinding((LinearLayout) rootView, medicationFormCancelBtn,
          medicationFormDoseUnit, medicationFormDoseValue, medicationFormEffectiveClear,
          medicationFormEffectiveLabel, medicationFormEffectiveRow, medicationFormReason,
          medicationFormReasonCode, medicationFormReasonCodeClear, medicationFormReasonCodeLabel,
          medicationFormReasonCodeRow, medicationFormRouteInjection, medicationFormRouteOral,
          medicationFormRouteSubcutaneous, medicationFormRouteTopical, medicationFormSaveBtn,
          medicationFormStatusLabel, medicationFormStatusRow, medicationFormSubstanceCard,
          medicationFormSubstanceCode, medicationFormSubstanceDisplay, medicationFormTiming,
          medicationFormTitle);
    }
    // getResourceName gives the full package:type/entry form, for example
    // <package>:id/medication_form_title, which names the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wraps bind or inflate and wants to
    // handle a malformed layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
