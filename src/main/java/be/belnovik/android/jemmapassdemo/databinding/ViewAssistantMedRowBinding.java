/*
 * Turns layout view_assistant_med_row into a typed holder of seven views: inflate builds the tree
 * and hands its root to bind, which looks up six descendants by ID and casts the root to
 * LinearLayout for medRowRoot. getRoot and medRowRoot return the same object. Binding either sets
 * every field or throws, so callers can use each field without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewAssistantMedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medRowAtc;

  /**
   * The view at med_row_checkbox must be a MaterialCheckBox or a subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox medRowCheckbox;

  @NonNull
  public final TextView medRowDoseTiming;

  @NonNull
  public final TextView medRowName;

  @NonNull
  public final LinearLayout medRowRoot;

  @NonNull
  public final ImageView medRowThumbnail;

  @NonNull
  public final CardView medRowThumbnailCard;

  private ViewAssistantMedRowBinding(@NonNull LinearLayout rootView, @NonNull TextView medRowAtc,
      @NonNull MaterialCheckBox medRowCheckbox, @NonNull TextView medRowDoseTiming,
      @NonNull TextView medRowName, @NonNull LinearLayout medRowRoot,
      @NonNull ImageView medRowThumbnail, @NonNull CardView medRowThumbnailCard) {
    this.rootView = rootView;
    this.medRowAtc = medRowAtc;
    this.medRowCheckbox = medRowCheckbox;
    this.medRowDoseTiming = medRowDoseTiming;
    this.medRowName = medRowName;
    this.medRowRoot = medRowRoot;
    this.medRowThumbnail = medRowThumbnail;
    this.medRowThumbnailCard = medRowThumbnailCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssistantMedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssistantMedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done by the next step, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_assistant_med_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssistantMedRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first absent
    // view in the order atc, checkbox, dose timing, name, thumbnail, thumbnail card; later views
    // are not searched.
    missingId: {
      id = R.id.med_row_atc;
      TextView medRowAtc = ViewBindings.findChildViewById(rootView, id);
      if (medRowAtc == null) {
        break missingId;
      }

      id = R.id.med_row_checkbox;
      MaterialCheckBox medRowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (medRowCheckbox == null) {
        break missingId;
      }

      id = R.id.med_row_dose_timing;
      TextView medRowDoseTiming = ViewBindings.findChildViewById(rootView, id);
      if (medRowDoseTiming == null) {
        break missingId;
      }

      id = R.id.med_row_name;
      TextView medRowName = ViewBindings.findChildViewById(rootView, id);
      if (medRowName == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first four views were found and before the thumbnail
      // checks run.
      LinearLayout medRowRoot = (LinearLayout) rootView;

      id = R.id.med_row_thumbnail;
      ImageView medRowThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (medRowThumbnail == null) {
        break missingId;
      }

      id = R.id.med_row_thumbnail_card;
      CardView medRowThumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (medRowThumbnailCard == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ViewAssistantMedRowBinding((LinearLayout) rootView, medRowAtc, medRowCheckbox,
          medRowDoseTiming, medRowName, medRowRoot, medRowThumbnail, medRowThumbnailCard);
    }
    // getResourceName gives "package:type/name", e.g.
    // "be.belnovik.android.jemmapassdemo:id/med_row_thumbnail_card" if only the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
