/*
 * Binds a MaterialCardView row to its four TextViews. It can inflate R.layout.item_allergy_row
 * itself or bind a tree supplied by the caller. bind checks the ids one at a time and builds the
 * immutable binding only when all four are present.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemAllergyRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView allergyRowIcon;

  @NonNull
  public final TextView allergyRowNotes;

  @NonNull
  public final TextView allergyRowSubstance;

  @NonNull
  public final TextView allergyRowSubtitle;

  /**
   * Private, so every instance comes from bind with all four views already verified non-null.
   */
  private ItemAllergyRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView allergyRowIcon, @NonNull TextView allergyRowNotes,
      @NonNull TextView allergyRowSubstance, @NonNull TextView allergyRowSubtitle) {
    this.rootView = rootView;
    this.allergyRowIcon = allergyRowIcon;
    this.allergyRowNotes = allergyRowNotes;
    this.allergyRowSubstance = allergyRowSubstance;
    this.allergyRowSubtitle = allergyRowSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllergyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no LayoutParams from its container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllergyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams. Attaching stays a separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_allergy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllergyRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (icon, notes, substance, subtitle) decides which id is reported. If both
    // notes and subtitle are missing, the break at notes fires first and only notes is named.
    missingId: {
      id = R.id.allergy_row_icon;
      TextView allergyRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (allergyRowIcon == null) {
        break missingId;
      }

      id = R.id.allergy_row_notes;
      TextView allergyRowNotes = ViewBindings.findChildViewById(rootView, id);
      if (allergyRowNotes == null) {
        break missingId;
      }

      id = R.id.allergy_row_substance;
      TextView allergyRowSubstance = ViewBindings.findChildViewById(rootView, id);
      if (allergyRowSubstance == null) {
        break missingId;
      }

      id = R.id.allergy_row_subtitle;
      TextView allergyRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (allergyRowSubtitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemAllergyRowBinding((MaterialCardView) rootView, allergyRowIcon, allergyRowNotes,
          allergyRowSubstance, allergyRowSubtitle);
    }
    // getResourceName gives "package:id/entry", e.g.
    // "be.belnovik.android.jemmapassdemo:id/allergy_row_notes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
