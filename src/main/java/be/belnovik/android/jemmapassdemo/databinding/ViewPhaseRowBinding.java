/*
 * Holds typed references to the title, duration, payload and status icon inside a row layout whose
 * root is a LinearLayout. Inflate builds the row and passes it to bind. bind finds each child by
 * id and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

@SuppressWarnings({"unused", "deprecation"})
public final class ViewPhaseRowBinding implements ViewBinding {
  // Typed as LinearLayout so getRoot callers can use it without a cast.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phaseRowDuration;

  @NonNull
  public final TextView phaseRowPayload;

  @NonNull
  public final ImageView phaseRowStatusIcon;

  @NonNull
  public final TextView phaseRowTitle;

  // Stores the references without checks; bind has already confirmed all four exist.
  private ViewPhaseRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phaseRowDuration, @NonNull TextView phaseRowPayload,
      @NonNull ImageView phaseRowStatusIcon, @NonNull TextView phaseRowTitle) {
    this.rootView = rootView;
    this.phaseRowDuration = phaseRowDuration;
    this.phaseRowPayload = phaseRowPayload;
    this.phaseRowStatusIcon = phaseRowStatusIcon;
    this.phaseRowTitle = phaseRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhaseRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes get no LayoutParams, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhaseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so inflate returns the row, not the parent; when asked, attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_phase_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhaseRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in alphabetical id order. If both payload and title are absent, id holds
    // R.id.phase_row_payload when the break happens, so only payload is reported.
    missingId: {
      id = R.id.phase_row_duration;
      TextView phaseRowDuration = ViewBindings.findChildViewById(rootView, id);
      if (phaseRowDuration == null) {
        break missingId;
      }

      id = R.id.phase_row_payload;
      TextView phaseRowPayload = ViewBindings.findChildViewById(rootView, id);
      if (phaseRowPayload == null) {
        break missingId;
      }

      id = R.id.phase_row_status_icon;
      // A view with this id that is not an ImageView passes the null check and then throws
      // ClassCastException on assignment.
      ImageView phaseRowStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (phaseRowStatusIcon == null) {
        break missingId;
      }

      id = R.id.phase_row_title;
      TextView phaseRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseRowTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a LinearLayout, and only
      // after all four children are found.
      return new ViewPhaseRowBinding((LinearLayout) rootView, phaseRowDuration, phaseRowPayload, phaseRowStatusIcon, phaseRowTitle);
    }
    // getResourceName turns the id into a package:id/entry string, so the message names the exact
    // view, such as id/phase_row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
