/*
 * Holds typed references to the views of the fragment_assistant_patient_pipeline layout. The root
 * is a CoordinatorLayout with an app bar and toolbar, an engine badge with model and hardware
 * labels, a preview image, a thumbnail strip with its count, an empty-state text, open-form and
 * cancel buttons, and five progress-step views. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id, wraps each step view in its own
 * ViewAssistantProgressStepBinding, and only then calls the private constructor. If a lookup finds
 * nothing, bind throws naming the first missing id instead of returning a partial binding.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAssistantPatientPipelineBinding implements ViewBinding {
  /**
   * Cast in bind from the View passed in, so a layout root of any other class fails there with
   * ClassCastException; getRoot returns this object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aiEngineHardwareLabel;

  @NonNull
  public final TextView aiEngineModelLabel;

  @NonNull
  public final MaterialCardView assistantAiEngineBadge;

  @NonNull
  public final AppBarLayout patientPipelineAppbar;

  @NonNull
  public final MaterialButton patientPipelineBtnCancel;

  @NonNull
  public final MaterialButton patientPipelineBtnOpenForm;

  @NonNull
  public final TextView patientPipelineEmptyState;

  @NonNull
  public final ImageView patientPipelinePreview;

  @NonNull
  public final TextView patientPipelineStripCount;

  @NonNull
  public final LinearLayout patientPipelineThumbsStrip;

  @NonNull
  public final MaterialToolbar patientPipelineToolbar;

  /**
   * Unlike the other fields, the five step fields hold nested bindings rather than views; each
   * wraps the view found under the id with the same index, patient_step_0 through patient_step_4.
   */
  @NonNull
  public final ViewAssistantProgressStepBinding patientStep0;

  @NonNull
  public final ViewAssistantProgressStepBinding patientStep1;

  @NonNull
  public final ViewAssistantProgressStepBinding patientStep2;

  @NonNull
  public final ViewAssistantProgressStepBinding patientStep3;

  @NonNull
  public final ViewAssistantProgressStepBinding patientStep4;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments without checks
   * because bind has already rejected every null lookup.
   */
  private FragmentAssistantPatientPipelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aiEngineHardwareLabel, @NonNull TextView aiEngineModelLabel,
      @NonNull MaterialCardView assistantAiEngineBadge,
      @NonNull AppBarLayout patientPipelineAppbar,
      @NonNull MaterialButton patientPipelineBtnCancel,
      @NonNull MaterialButton patientPipelineBtnOpenForm,
      @NonNull TextView patientPipelineEmptyState, @NonNull ImageView patientPipelinePreview,
      @NonNull TextView patientPipelineStripCount,
      @NonNull LinearLayout patientPipelineThumbsStrip,
      @NonNull MaterialToolbar patientPipelineToolbar,
      @NonNull ViewAssistantProgressStepBinding patientStep0,
      @NonNull ViewAssistantProgressStepBinding patientStep1,
      @NonNull ViewAssistantProgressStepBinding patientStep2,
      @NonNull ViewAssistantProgressStepBinding patientStep3,
      @NonNull ViewAssistantProgressStepBinding patientStep4) {
    this.rootView = rootView;
    this.aiEngineHardwareLabel = aiEngineHardwareLabel;
    this.aiEngineModelLabel = aiEngineModelLabel;
    this.assistantAiEngineBadge = assistantAiEngineBadge;
    this.patientPipelineAppbar = patientPipelineAppbar;
    this.patientPipelineBtnCancel = patientPipelineBtnCancel;
    this.patientPipelineBtnOpenForm = patientPipelineBtnOpenForm;
    this.patientPipelineEmptyState = patientPipelineEmptyState;
    this.patientPipelinePreview = patientPipelinePreview;
    this.patientPipelineStripCount = patientPipelineStripCount;
    this.patientPipelineThumbsStrip = patientPipelineThumbsStrip;
    this.patientPipelineToolbar = patientPipelineToolbar;
    this.patientStep0 = patientStep0;
    this.patientStep1 = patientStep1;
    this.patientStep2 = patientStep2;
    this.patientStep3 = patientStep3;
    this.patientStep4 = patientStep4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantPatientPipelineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root from its layout_ attributes, and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantPatientPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself; parent, when
    // given, only supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_assistant_patient_pipeline, parent, false);
    // Attaching happens by hand; true with a null parent makes the next call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, on the same root that was just added.
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantPatientPipelineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups run in a fixed order, so when several views are absent the earliest in this
    // sequence is the one reported; for example, if both the hardware label and step 4 are
    // missing, the message names the hardware label.
    missingId: {
      id = R.id.ai_engine_hardware_label;
      // The view type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException instead of returning null.
      TextView aiEngineHardwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (aiEngineHardwareLabel == null) {
        break missingId;
      }

      id = R.id.ai_engine_model_label;
      TextView aiEngineModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (aiEngineModelLabel == null) {
        break missingId;
      }

      id = R.id.assistant_ai_engine_badge;
      MaterialCardView assistantAiEngineBadge = ViewBindings.findChildViewById(rootView, id);
      if (assistantAiEngineBadge == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_appbar;
      AppBarLayout patientPipelineAppbar = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineAppbar == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_btn_cancel;
      MaterialButton patientPipelineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineBtnCancel == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_btn_open_form;
      MaterialButton patientPipelineBtnOpenForm = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineBtnOpenForm == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_empty_state;
      TextView patientPipelineEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineEmptyState == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_preview;
      ImageView patientPipelinePreview = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelinePreview == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_strip_count;
      TextView patientPipelineStripCount = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineStripCount == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_thumbs_strip;
      LinearLayout patientPipelineThumbsStrip = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineThumbsStrip == null) {
        break missingId;
      }

      id = R.id.patient_pipeline_toolbar;
      MaterialToolbar patientPipelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (patientPipelineToolbar == null) {
        break missingId;
      }

      id = R.id.patient_step_0;
      // Looked up as a plain View since only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View patientStep0 = ViewBindings.findChildViewById(rootView, id);
      if (patientStep0 == null) {
        break missingId;
      }
      // Bound straight after its own null check and before step 1 is looked up, so the step
      // lookups and nested binds alternate in step order.
      ViewAssistantProgressStepBinding binding_patientStep0 = ViewAssistantProgressStepBinding.bind(patientStep0);

      id = R.id.patient_step_1;
      View patientStep1 = ViewBindings.findChildViewById(rootView, id);
      if (patientStep1 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_patientStep1 = ViewAssistantProgressStepBinding.bind(patientStep1);

      id = R.id.patient_step_2;
      View patientStep2 = ViewBindings.findChildViewById(rootView, id);
      if (patientStep2 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_patientStep2 = ViewAssistantProgressStepBinding.bind(patientStep2);

      id = R.id.patient_step_3;
      View patientStep3 = ViewBindings.findChildViewById(rootView, id);
      if (patientStep3 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_patientStep3 = ViewAssistantProgressStepBinding.bind(patientStep3);

      id = R.id.patient_step_4;
      View patientStep4 = ViewBindings.findChildViewById(rootView, id);
      if (patientStep4 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_patientStep4 = ViewAssistantProgressStepBinding.bind(patientStep4);

      // The nested step bindings, not the raw step views, go to the constructor; reaching this
      // line means all sixteen lookups returned non-null.
      return new FragmentAssistantPatientPipelineBinding((CoordinatorLayout) rootView,
          aiEngineHardwareLabel, aiEngineModelLabel, assistantAiEngineBadge, patientPipelineAppbar,
          patientPipelineBtnCancel, patientPipelineBtnOpenForm, patientPipelineEmptyState,
          patientPipelinePreview, patientPipelineStripCount, patientPipelineThumbsStrip,
          patientPipelineToolbar, binding_patientStep0, binding_patientStep1, binding_patientStep2,
          binding_patientStep3, binding_patientStep4);
    }
    // getResourceName gives the full package:type/entry name for id, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a binding with every field set or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
