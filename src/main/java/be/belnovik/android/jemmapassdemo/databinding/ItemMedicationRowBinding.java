/*
 * Binds a MaterialCardView to four TextViews: icon, name, reason and subtitle. Both inflate
 * overloads build R.layout.item_medication_row and finish in bind. bind resolves the children in a
 * fixed order and constructs the binding only after all four are found, so a caller never sees a
 * partial binding.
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

/**
 * Each field is final and is set once by the private constructor.
 */
public final class ItemMedicationRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView medicationRowIcon;

  @NonNull
  public final TextView medicationRowName;

  @NonNull
  public final TextView medicationRowReason;

  @NonNull
  public final TextView medicationRowSubtitle;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views.
   */
  private ItemMedicationRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView medicationRowIcon, @NonNull TextView medicationRowName,
      @NonNull TextView medicationRowReason, @NonNull TextView medicationRowSubtitle) {
    this.rootView = rootView;
    this.medicationRowIcon = medicationRowIcon;
    this.medicationRowName = medicationRowName;
    this.medicationRowReason = medicationRowReason;
    this.medicationRowSubtitle = medicationRowSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the card starts
    // without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams while still
    // returning the card. The manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_medication_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw with id set to the
    // view that failed. With icon and name present but reason missing, subtitle is never searched.
    missingId: {
      id = R.id.medication_row_icon;
      TextView medicationRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (medicationRowIcon == null) {
        break missingId;
      }

      id = R.id.medication_row_name;
      TextView medicationRowName = ViewBindings.findChildViewById(rootView, id);
      if (medicationRowName == null) {
        break missingId;
      }

      id = R.id.medication_row_reason;
      TextView medicationRowReason = ViewBindings.findChildViewById(rootView, id);
      if (medicationRowReason == null) {
        break missingId;
      }

      id = R.id.medication_row_subtitle;
      TextView medicationRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationRowSubtitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ItemMedicationRowBinding((MaterialCardView) rootView, medicationRowIcon,
          medicationRowName, medicationRowReason, medicationRowSubtitle);
    }
    // Example message: "Missing required view with ID:
    // be.belnovik.android.jemmapassdemo:id/medication_row_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
