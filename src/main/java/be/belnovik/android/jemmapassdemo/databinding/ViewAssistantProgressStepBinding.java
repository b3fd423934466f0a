/*
 * Turns layout view_assistant_progress_step into a typed holder: inflate builds the tree, bind
 * finds five descendants by ID and casts the root to LinearLayout for stepRoot, and the
 * constructor stores them as final fields. getRoot and stepRoot return the same object, and a
 * missing view ends binding with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ViewAssistantProgressStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepBody;

  @NonNull
  public final TextView stepIcon;

  @NonNull
  public final LinearLayout stepRoot;

  @NonNull
  public final ProgressBar stepSpinner;

  @NonNull
  public final TextView stepStatus;

  @NonNull
  public final TextView stepTitle;

  private ViewAssistantProgressStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepBody, @NonNull TextView stepIcon, @NonNull LinearLayout stepRoot,
      @NonNull ProgressBar stepSpinner, @NonNull TextView stepStatus,
      @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepBody = stepBody;
    this.stepIcon = stepIcon;
    this.stepRoot = stepRoot;
    this.stepSpinner = stepSpinner;
    this.stepStatus = stepStatus;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssistantProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML produce no LayoutParams and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssistantProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching happens below and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_assistant_progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssistantProgressStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first and a break skips the rest, so if both step_icon and
    // step_title are absent the message names step_icon.
    missingId: {
      id = R.id.step_body;
      TextView stepBody = ViewBindings.findChildViewById(rootView, id);
      if (stepBody == null) {
        break missingId;
      }

      id = R.id.step_icon;
      TextView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root of another type throws ClassCastException after
      // body and icon were found.
      LinearLayout stepRoot = (LinearLayout) rootView;

      id = R.id.step_spinner;
      ProgressBar stepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stepSpinner == null) {
        break missingId;
      }

      id = R.id.step_status;
      TextView stepStatus = ViewBindings.findChildViewById(rootView, id);
      if (stepStatus == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded and the cast passed.
      return new ViewAssistantProgressStepBinding((LinearLayout) rootView, stepBody, stepIcon,
          stepRoot, stepSpinner, stepStatus, stepTitle);
    }
    // Example: a missing spinner gives "Missing required view with ID:
    // be.belnovik.android.jemmapassdemo:id/step_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
