/*
 * Turns the fragment_assistant_pipeline layout into one object of typed, final view references, so
 * callers skip repeated ID lookups. Both inflate variants build the view tree and hand its root to
 * bind. bind looks up eighteen required children in a fixed order, wraps the four progress-step
 * children in ViewAssistantProgressStepBinding objects, and passes everything to the private
 * constructor. No state exists beyond those references, and the tree is reached through getRoot.
 * The first required ID that cannot be found ends binding with a NullPointerException naming that
 * ID.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so every instance comes from bind, and each field was filled by a
 * lookup that returned a view.
 */
public final class FragmentAssistantPipelineBinding implements ViewBinding {
  /**
   * Holds the same object bind received, typed as CoordinatorLayout because bind casts it; getRoot
   * returns it unchanged.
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
  public final LinearLayout assistantCaptureEmptyState;

  @NonNull
  public final TextView assistantPagesChip;

  @NonNull
  public final RecyclerView assistantPagesPager;

  @NonNull
  public final MaterialButton assistantPipelineBtnCancel;

  @NonNull
  public final MaterialButton assistantPipelineBtnPreview;

  @NonNull
  public final TextView assistantPipelineDisclaimer;

  @NonNull
  public final MaterialToolbar assistantPipelineToolbar;

  /**
   * A nested binding rather than a view: the step's own children are reached through it. Steps 2
   * to 4 repeat the pattern, each over its own ID, and all four share one binding class.
   */
  @NonNull
  public final ViewAssistantProgressStepBinding assistantStep1;

  @NonNull
  public final ViewAssistantProgressStepBinding assistantStep2;

  @NonNull
  public final ViewAssistantProgressStepBinding assistantStep3;

  @NonNull
  public final ViewAssistantProgressStepBinding assistantStep4;

  @NonNull
  public final TextView jemmaNotificationBody;

  @NonNull
  public final TextView jemmaNotificationTime;

  @NonNull
  public final TextView jemmaNotificationTitle;

  /**
   * The three jemmaNotification text fields are searched from rootView, not from inside this card,
   * so bind does not check that they sit within it.
   */
  @NonNull
  public final MaterialCardView jemmaVoiceNotification;

  /**
   * Stores references without checks and relies on bind to pass views that were found. Seven
   * parameters are TextView, so swapping two of them in bind's call would still compile and bind
   * the wrong labels.
   */
  private FragmentAssistantPipelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aiEngineHardwareLabel, @NonNull TextView aiEngineModelLabel,
      @NonNull MaterialCardView assistantAiEngineBadge,
      @NonNull LinearLayout assistantCaptureEmptyState, @NonNull TextView assistantPagesChip,
      @NonNull RecyclerView assistantPagesPager, @NonNull MaterialButton assistantPipelineBtnCancel,
      @NonNull MaterialButton assistantPipelineBtnPreview,
      @NonNull TextView assistantPipelineDisclaimer,
      @NonNull MaterialToolbar assistantPipelineToolbar,
      @NonNull ViewAssistantProgressStepBinding assistantStep1,
      @NonNull ViewAssistantProgressStepBinding assistantStep2,
      @NonNull ViewAssistantProgressStepBinding assistantStep3,
      @NonNull ViewAssistantProgressStepBinding assistantStep4,
      @NonNull TextView jemmaNotificationBody, @NonNull TextView jemmaNotificationTime,
      @NonNull TextView jemmaNotificationTitle,
      @NonNull MaterialCardView jemmaVoiceNotification) {
    this.rootView = rootView;
    this.aiEngineHardwareLabel = aiEngineHardwareLabel;
    this.aiEngineModelLabel = aiEngineModelLabel;
    this.assistantAiEngineBadge = assistantAiEngineBadge;
    this.assistantCaptureEmptyState = assistantCaptureEmptyState;
    this.assistantPagesChip = assistantPagesChip;
    this.assistantPagesPager = assistantPagesPager;
    this.assistantPipelineBtnCancel = assistantPipelineBtnCancel;
    this.assistantPipelineBtnPreview = assistantPipelineBtnPreview;
    this.assistantPipelineDisclaimer = assistantPipelineDisclaimer;
    this.assistantPipelineToolbar = assistantPipelineToolbar;
    this.assistantStep1 = assistantStep1;
    this.assistantStep2 = assistantStep2;
    this.assistantStep3 = assistantStep3;
    this.assistantStep4 = assistantStep4;
    this.jemmaNotificationBody = jemmaNotificationBody;
    this.jemmaNotificationTime = jemmaNotificationTime;
    this.jemmaNotificationTitle = jemmaNotificationTitle;
    this.jemmaVoiceNotification = jemmaVoiceNotification;
  }

  /**
   * After inflate, this is the freshly inflated root, attached to a parent only when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and no attaching: the root gets no layout parameters from a
   * parent, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAssistantPipelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, even when a parent is given. The parent only
    // supplies layout parameters, and inflate returns the layout's own root rather than the
    // parent. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_assistant_pipeline, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
    // added before bind runs, so if bind then throws, the parent already holds the tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an inflated fragment_assistant_pipeline tree, from inflate or elsewhere. All
   * eighteen IDs must resolve below it, and the root must be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentAssistantPipelineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one just tried, so a failure names the
      // first absent view. With both engine labels absent, ai_engine_hardware_label is reported
      // and the model label is never searched.
      id = R.id.ai_engine_hardware_label;
      // findChildViewById is generic, so assigning the result to TextView casts it. A view of an
      // unrelated class under this ID throws ClassCastException here instead of reaching the
      // missing-ID report.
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

      id = R.id.assistant_capture_empty_state;
      LinearLayout assistantCaptureEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (assistantCaptureEmptyState == null) {
        break missingId;
      }

      id = R.id.assistant_pages_chip;
      TextView assistantPagesChip = ViewBindings.findChildViewById(rootView, id);
      if (assistantPagesChip == null) {
        break missingId;
      }

      id = R.id.assistant_pages_pager;
      RecyclerView assistantPagesPager = ViewBindings.findChildViewById(rootView, id);
      if (assistantPagesPager == null) {
        break missingId;
      }

      id = R.id.assistant_pipeline_btn_cancel;
      MaterialButton assistantPipelineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (assistantPipelineBtnCancel == null) {
        break missingId;
      }

      id = R.id.assistant_pipeline_btn_preview;
      MaterialButton assistantPipelineBtnPreview = ViewBindings.findChildViewById(rootView, id);
      if (assistantPipelineBtnPreview == null) {
        break missingId;
      }

      id = R.id.assistant_pipeline_disclaimer;
      TextView assistantPipelineDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (assistantPipelineDisclaimer == null) {
        break missingId;
      }

      id = R.id.assistant_pipeline_toolbar;
      MaterialToolbar assistantPipelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assistantPipelineToolbar == null) {
        break missingId;
      }

      id = R.id.assistant_step_1;
      // Kept as a plain View and null-checked first, so ViewAssistantProgressStepBinding.bind is
      // only called with a view that was found.
      View assistantStep1 = ViewBindings.findChildViewById(rootView, id);
      if (assistantStep1 == null) {
        break missingId;
      }
      // This call sits inside the labelled block, so anything it throws leaves bind directly and
      // skips the missing-ID report below.
      ViewAssistantProgressStepBinding binding_assistantStep1 = ViewAssistantProgressStepBinding.bind(assistantStep1);

      id = R.id.assistant_step_2;
      View assistantStep2 = ViewBindings.findChildViewById(rootView, id);
      if (assistantStep2 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_assistantStep2 = ViewAssistantProgressStepBinding.bind(assistantStep2);

      id = R.id.assistant_step_3;
      View assistantStep3 = ViewBindings.findChildViewById(rootView, id);
      if (assistantStep3 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_assistantStep3 = ViewAssistantProgressStepBinding.bind(assistantStep3);

      id = R.id.assistant_step_4;
      View assistantStep4 = ViewBindings.findChildViewById(rootView, id);
      if (assistantStep4 == null) {
        break missingId;
      }
      ViewAssistantProgressStepBinding binding_assistantStep4 = ViewAssistantProgressStepBinding.bind(assistantStep4);

      id = R.id.jemma_notification_body;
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

      // Reached only after every lookup succeeded. The root cast comes last, so a root of another
      // class fails here with ClassCastException even when all children are present.
      return new FragmentAssistantPipelineBinding((CoordinatorLayout) rootView, aiEngineHardwareLabel,
          aiEngineModelLabel, assistantAiEngineBadge, assistantCaptureEmptyState, assistantPagesChip,
          assistantPagesPager, assistantPipelineBtnCancel, assistantPipelineBtnPreview,
          assistantPipelineDisclaimer, assistantPipelineToolbar, binding_assistantStep1,
          binding_assistantStep2, binding_assistantStep3, binding_assistantStep4, jemmaNotificationBody,
          jemmaNotificationTime, jemmaNotificationTitle, jemmaVoiceNotification);
    }
    // getResourceName yields "package:type/entry". For example,
    // "be.belnovik.android.jemmapassdemo:id/jemma_voice_notification" when the voice notification
    // card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No cause is attached; the message alone, the prefix plus the resource name, identifies which
    // required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
