/*
 * Holds typed references to the views of the patient-detail layout so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required id in a fixed order, wraps the four included vital
 * cells in their own ViewVitalCellBinding, and then calls the private constructor. If any required
 * view is absent, bind throws a NullPointerException naming the first missing id, so it never
 * returns a partly filled binding.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPatientDetailBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot; bind casts it to
   * CoordinatorLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and it is non-null because
   * bind builds the object only after every lookup has found its view.
   */
  @NonNull
  public final TextView jemmaNotificationBody;

  @NonNull
  public final TextView jemmaNotificationTime;

  @NonNull
  public final TextView jemmaNotificationTitle;

  @NonNull
  public final MaterialCardView jemmaVoiceNotification;

  @NonNull
  public final LinearLayout patientAllergiesList;

  @NonNull
  public final ImageButton patientBtnClose;

  @NonNull
  public final MaterialButton patientBtnScanMed;

  @NonNull
  public final LinearLayout patientConditionsList;

  @NonNull
  public final TextView patientHeroEmoji;

  @NonNull
  public final TextView patientHeroName;

  @NonNull
  public final TextView patientHeroPill;

  @NonNull
  public final TextView patientHeroSubline;

  @NonNull
  public final LinearLayout patientImmunizationsList;

  @NonNull
  public final LinearLayout patientMedicationsList;

  @NonNull
  public final TextView patientSaltBtnCancelDcd;

  @NonNull
  public final TextView patientSaltBtnDcd;

  @NonNull
  public final TextView patientSaltBtnEvac;

  @NonNull
  public final TextView patientSaltBtnEval;

  @NonNull
  public final TextView patientSaltBtnHelp;

  @NonNull
  public final TextView patientSaltBtnStab;

  @NonNull
  public final TextView patientSaltBtnWait;

  @NonNull
  public final LinearLayout patientSaltRow;

  @NonNull
  public final FrameLayout patientScanResultContainer;

  /**
   * The four vital fields are nested bindings, not views. Each one wraps one included cell, so a
   * cell's inner views are reached through its binding, and all four cells share the
   * ViewVitalCellBinding type.
   */
  @NonNull
  public final ViewVitalCellBinding patientVitalAge;

  @NonNull
  public final ViewVitalCellBinding patientVitalBlood;

  @NonNull
  public final ViewVitalCellBinding patientVitalSex;

  @NonNull
  public final ViewVitalCellBinding patientVitalTriage;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind
   * null-checks every argument before it calls the constructor.
   */
  private FragmentPatientDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView jemmaNotificationBody, @NonNull TextView jemmaNotificationTime,
      @NonNull TextView jemmaNotificationTitle,
      @NonNull MaterialCardView jemmaVoiceNotification,
      @NonNull LinearLayout patientAllergiesList, @NonNull ImageButton patientBtnClose,
      @NonNull MaterialButton patientBtnScanMed,
      @NonNull LinearLayout patientConditionsList, @NonNull TextView patientHeroEmoji,
      @NonNull TextView patientHeroName, @NonNull TextView patientHeroPill,
      @NonNull TextView patientHeroSubline, @NonNull LinearLayout patientImmunizationsList,
      @NonNull LinearLayout patientMedicationsList,
      @NonNull TextView patientSaltBtnCancelDcd, @NonNull TextView patientSaltBtnDcd,
      @NonNull TextView patientSaltBtnEvac, @NonNull TextView patientSaltBtnEval,
      @NonNull TextView patientSaltBtnHelp, @NonNull TextView patientSaltBtnStab,
      @NonNull TextView patientSaltBtnWait, @NonNull LinearLayout patientSaltRow,
      @NonNull FrameLayout patientScanResultContainer,
      @NonNull ViewVitalCellBinding patientVitalAge,
      @NonNull ViewVitalCellBinding patientVitalBlood, @NonNull ViewVitalCellBinding patientVitalSex,
      @NonNull ViewVitalCellBinding patientVitalTriage) {
    this.rootView = rootView;
    this.jemmaNotificationBody = jemmaNotificationBody;
    this.jemmaNotificationTime = jemmaNotificationTime;
    this.jemmaNotificationTitle = jemmaNotificationTitle;
    this.jemmaVoiceNotification = jemmaVoiceNotification;
    this.patientAllergiesList = patientAllergiesList;
    this.patientBtnClose = patientBtnClose;
    this.patientBtnScanMed = patientBtnScanMed;
    this.patientConditionsList = patientConditionsList;
    this.patientHeroEmoji = patientHeroEmoji;
    this.patientHeroName = patientHeroName;
    this.patientHeroPill = patientHeroPill;
    this.patientHeroSubline = patientHeroSubline;
    this.patientImmunizationsList = patientImmunizationsList;
    this.patientMedicationsList = patientMedicationsList;
    this.patientSaltBtnCancelDcd = patientSaltBtnCancelDcd;
    this.patientSaltBtnDcd = patientSaltBtnDcd;
    this.patientSaltBtnEvac = patientSaltBtnEvac;
    this.patientSaltBtnEval = patientSaltBtnEval;
    this.patientSaltBtnHelp = patientSaltBtnHelp;
    this.patientSaltBtnStab = patientSaltBtnStab;
    this.patientSaltBtnWait = patientSaltBtnWait;
    this.patientSaltRow = patientSaltRow;
    this.patientScanResultContainer = patientScanResultContainer;
    this.patientVitalAge = patientVitalAge;
    this.patientVitalBlood = patientVitalBlood;
    this.patientVitalSex = patientVitalSex;
    this.patientVitalTriage = patientVitalTriage;
  }

  /**
   * Returns the same root that bind received, and every field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // attachToRoot stays false so that inflate returns the layout root rather than the parent, and
    // the addView below handles attachment.
    View root = inflater.inflate(R.layout.fragment_patient_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, bind throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every lookup one shared failure path after the block. A successful
    // run never reaches that path because the block ends with a return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // patient_hero_name and patient_salt_row were absent, the error would name
      // patient_hero_name.
      id = R.id.jemma_notification_body;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when no view matches or when rootView is not a
      // ViewGroup.
      TextView jemmaNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (jemmaNotificationBody == null) {
        break missingId;
      }

      id = R.id.jemma_notification_time;
      TextView jemmaNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (jemmaNotificationTime == null) {
        break missingId;
      }

      id = R.id.jemma_notification_title;
      TextView jemmaNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (jemmaNotificationTitle == null) {
        break missingId;
      }

      id = R.id.jemma_voice_notification;
      MaterialCardView jemmaVoiceNotification = ViewBindings.findChildViewById(rootView, id);
      if (jemmaVoiceNotification == null) {
        break missingId;
      }

      id = R.id.patient_allergies_list;
      LinearLayout patientAllergiesList = ViewBindings.findChildViewById(rootView, id);
      if (patientAllergiesList == null) {
        break missingId;
      }

      id = R.id.patient_btn_close;
      ImageButton patientBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (patientBtnClose == null) {
        break missingId;
      }

      id = R.id.patient_btn_scan_med;
      MaterialButton patientBtnScanMed = ViewBindings.findChildViewById(rootView, id);
      if (patientBtnScanMed == null) {
        break missingId;
      }

      id = R.id.patient_conditions_list;
      LinearLayout patientConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (patientConditionsList == null) {
        break missingId;
      }

      id = R.id.patient_hero_emoji;
      TextView patientHeroEmoji = ViewBindings.findChildViewById(rootView, id);
      if (patientHeroEmoji == null) {
        break missingId;
      }

      id = R.id.patient_hero_name;
      TextView patientHeroName = ViewBindings.findChildViewById(rootView, id);
      if (patientHeroName == null) {
        break missingId;
      }

      id = R.id.patient_hero_pill;
      TextView patientHeroPill = ViewBindings.findChildViewById(rootView, id);
      if (patientHeroPill == null) {
        break missingId;
      }

      id = R.id.patient_hero_subline;
      TextView patientHeroSubline = ViewBindings.findChildViewById(rootView, id);
      if (patientHeroSubline == null) {
        break missingId;
      }

      id = R.id.patient_immunizations_list;
      LinearLayout patientImmunizationsList = ViewBindings.findChildViewById(rootView, id);
      if (patientImmunizationsList == null) {
        break missingId;
      }

      id = R.id.patient_medications_list;
      LinearLayout patientMedicationsList = ViewBindings.findChildViewById(rootView, id);
      if (patientMedicationsList == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_cancel_dcd;
      TextView patientSaltBtnCancelDcd = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnCancelDcd == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_dcd;
      TextView patientSaltBtnDcd = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnDcd == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_evac;
      TextView patientSaltBtnEvac = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnEvac == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_eval;
      TextView patientSaltBtnEval = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnEval == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_help;
      TextView patientSaltBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnHelp == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_stab;
      TextView patientSaltBtnStab = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnStab == null) {
        break missingId;
      }

      id = R.id.patient_salt_btn_wait;
      TextView patientSaltBtnWait = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltBtnWait == null) {
        break missingId;
      }

      id = R.id.patient_salt_row;
      LinearLayout patientSaltRow = ViewBindings.findChildViewById(rootView, id);
      if (patientSaltRow == null) {
        break missingId;
      }

      id = R.id.patient_scan_result_container;
      FrameLayout patientScanResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientScanResultContainer == null) {
        break missingId;
      }

      // Each included cell is found as a plain View by the id of its root only. That view is then
      // handed to ViewVitalCellBinding.bind, which resolves the cell's inner views.
      id = R.id.patient_vital_age;
      View patientVitalAge = ViewBindings.findChildViewById(rootView, id);
      if (patientVitalAge == null) {
        break missingId;
      }
      // Each cell is bound as soon as its root is found, before the next vital lookup runs.
      ViewVitalCellBinding binding_patientVitalAge = ViewVitalCellBinding.bind(patientVitalAge);

      id = R.id.patient_vital_blood;
      View patientVitalBlood = ViewBindings.findChildViewById(rootView, id);
      if (patientVitalBlood == null) {
        break missingId;
      }
      ViewVitalCellBinding binding_patientVitalBlood = ViewVitalCellBinding.bind(patientVitalBlood);

      id = R.id.patient_vital_sex;
      View patientVitalSex = ViewBindings.findChildViewById(rootView, id);
      if (patientVitalSex == null) {
        break missingId;
      }
      ViewVitalCellBinding binding_patientVitalSex = ViewVitalCellBinding.bind(patientVitalSex);

      id = R.id.patient_vital_triage;
      View patientVitalTriage = ViewBindings.findChildViewById(rootView, id);
      if (patientVitalTriage == null) {
        break missingId;
      }
      ViewVitalCellBinding binding_patientVitalTriage = ViewVitalCellBinding.bind(patientVitalTriage);

      // This line is reached only when all the lookups have succeeded. The cast requires the
      // layout root to be a CoordinatorLayout.
      return new FragmentPatientDetailBinding((CoordinatorLayout) rootView, jemmaNotificationBody,
          jemmaNotificationTime, jemmaNotificationTitle, jemmaVoiceNotification,
          patientAllergiesList, patientBtnClose, patientBtnScanMed, patientConditionsList,
          patientHeroEmoji, patientHeroName, patientHeroPill, patientHeroSubline,
          patientImmunizationsList, patientMedicationsList, patientSaltBtnCancelDcd,
          patientSaltBtnDcd, patientSaltBtnEvac, patientSaltBtnEval, patientSaltBtnHelp,
          patientSaltBtnStab, patientSaltBtnWait, patientSaltRow, patientScanResultContainer,
          binding_patientVitalAge, binding_patientVitalBlood, binding_patientVitalSex,
          binding_patientVitalTriage);
    }
    // getResourceName turns the numeric id into its full package:type/name form. The message then
    // reads like "Missing required view with ID: <package>:id/patient_salt_row" instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when bind runs, not at some
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
