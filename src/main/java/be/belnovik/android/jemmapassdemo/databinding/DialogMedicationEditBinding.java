/*
 * Binds the views of the medication edit dialog layout to typed fields under a ScrollView root:
 * three action buttons, a title, an on/off switch, three text inputs, three auto-complete fields
 * and a voice button beside the name field. inflate builds the layout and always finishes by
 * calling bind on its root, and bind also works on a root inflated elsewhere. bind resolves the
 * twelve views one after another in a fixed order. It throws at the first one it cannot find, so
 * an instance never has a null field.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View Binding class for dialog_medication_edit.xml.
 *
 * Use {@link DialogMedicationEditBinding#getRoot()} to get the root view of this layout.
 *
 * <p>To get instances of this class, use {@link #inflate} or {@link #bind} instead.
 */
public final class DialogMedicationEditBinding implements ViewBinding {
  /**
   * A ScrollView because bind casts the root to that type; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton medicationBtnCancel;

  @NonNull
  public final MaterialButton medicationBtnDelete;

  @NonNull
  public final MaterialButton medicationBtnSave;

  @NonNull
  public final TextView medicationDialogTitle;

  @NonNull
  public final MaterialSwitch medicationFieldActive;

  @NonNull
  public final TextInputEditText medicationFieldAtc;

  @NonNull
  public final TextInputEditText medicationFieldDose;

  @NonNull
  public final TextInputEditText medicationFieldFrequency;

  @NonNull
  public final AutoCompleteTextView medicationFieldName;

  @NonNull
  public final ImageButton medicationFieldNameVoice;

  @NonNull
  public final AutoCompleteTextView medicationFieldRoute;

  @NonNull
  public final AutoCompleteTextView medicationFieldUnit;

  /**
   * Private, so bind is the only caller, and it passes the twelve views only after confirming each
   * is non-null.
   */
  private DialogMedicationEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton medicationBtnCancel, @NonNull MaterialButton medicationBtnDelete,
      @NonNull MaterialButton medicationBtnSave, @NonNull TextView medicationDialogTitle,
      @NonNull MaterialSwitch medicationFieldActive, @NonNull TextInputEditText medicationFieldAtc,
      @NonNull TextInputEditText medicationFieldDose,
      @NonNull TextInputEditText medicationFieldFrequency,
      @NonNull AutoCompleteTextView medicationFieldName,
      @NonNull ImageButton medicationFieldNameVoice,
      @NonNull AutoCompleteTextView medicationFieldRoute,
      @NonNull AutoCompleteTextView medicationFieldUnit) {
    this.rootView = rootView;
    this.medicationBtnCancel = medicationBtnCancel;
    this.medicationBtnDelete = medicationBtnDelete;
    this.medicationBtnSave = medicationBtnSave;
    this.medicationDialogTitle = medicationDialogTitle;
    this.medicationFieldActive = medicationFieldActive;
    this.medicationFieldAtc = medicationFieldAtc;
    this.medicationFieldDose = medicationFieldDose;
    this.medicationFieldFrequency = medicationFieldFrequency;
    this.medicationFieldName = medicationFieldName;
    this.medicationFieldNameVoice = medicationFieldNameVoice;
    this.medicationFieldRoute = medicationFieldRoute;
    this.medicationFieldUnit = medicationFieldUnit;
  }

  /**
   * Declared to return ScrollView rather than View, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root as the layout's own root for bind; the
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_medication_edit, parent, false);
    // Attaching with a null parent fails here with NullPointerException, since addView is called
    // on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicationEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, and a failed search breaks out of this labeled block.
    // The code after the block therefore always knows which id was missing, and the lookup order
    // decides which one is reported when several are absent.
    missingId: {
      id = R.id.medication_btn_cancel;
      MaterialButton medicationBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (medicationBtnCancel == null) {
        break missingId;
      }

      id = R.id.medication_btn_delete;
      MaterialButton medicationBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (medicationBtnDelete == null) {
        break missingId;
      }

      id = R.id.medication_btn_save;
      MaterialButton medicationBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (medicationBtnSave == null) {
        break missingId;
      }

      id = R.id.medication_dialog_title;
      TextView medicationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationDialogTitle == null) {
        break missingId;
      }

      id = R.id.medication_field_active;
      MaterialSwitch medicationFieldActive = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldActive == null) {
        break missingId;
      }

      id = R.id.medication_field_atc;
      TextInputEditText medicationFieldAtc = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldAtc == null) {
        break missingId;
      }

      id = R.id.medication_field_dose;
      TextInputEditText medicationFieldDose = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldDose == null) {
        break missingId;
      }

      id = R.id.medication_field_frequency;
      TextInputEditText medicationFieldFrequency = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldFrequency == null) {
        break missingId;
      }

      id = R.id.medication_field_name;
      AutoCompleteTextView medicationFieldName = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldName == null) {
        break missingId;
      }

      id = R.id.medication_field_name_voice;
      ImageButton medicationFieldNameVoice = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldNameVoice == null) {
        break missingId;
      }

      id = R.id.medication_field_route;
      AutoCompleteTextView medicationFieldRoute = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldRoute == null) {
        break missingId;
      }

      id = R.id.medication_field_unit;
      AutoCompleteTextView medicationFieldUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationFieldUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all twelve
      // views were found.
      return new DialogMedicationEditBinding((ScrollView) rootView, medicationBtnCancel,
          medicationBtnDelete, medicationBtnSave, medicationDialogTitle, medicationFieldActive,
          medicationFieldAtc, medicationFieldDose, medicationFieldFrequency, medicationFieldName,
          medicationFieldNameVoice, medicationFieldRoute, medicationFieldUnit);
    }
    // Example: if the first six views resolve but medication_field_dose does not, id is
    // R.id.medication_field_dose and the message ends with a name of the form
    // package:id/medication_field_dose. The frequency, name, voice, route and unit views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
