/*
 * Binds the three views of the drug picker dialog layout, a list, a search field and a status
 * label, beneath a LinearLayout root. inflate creates the layout and routes its root through bind.
 * bind resolves the three views in order and throws for the first missing one rather than
 * returning a partly filled binding.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

/**
 * View Binding class for dialog_kb_drug_picker.xml.
 *
 * Use {@link DialogKbDrugPickerBinding#getRoot()} to get the root view of this layout.
 *
 * <p>To get instances of this class, use {@link #inflate} or {@link #bind} instead.
 */
public final class DialogKbDrugPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView drugPickerList;

  @NonNull
  public final EditText drugPickerSearch;

  @NonNull
  public final TextView drugPickerStatus;

  /**
   * Private, so instances come only from bind, which has already checked all three views for null.
   */
  private DialogKbDrugPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView drugPickerList, @NonNull EditText drugPickerSearch,
      @NonNull TextView drugPickerStatus) {
    this.rootView = rootView;
    this.drugPickerList = drugPickerList;
    this.drugPickerSearch = drugPickerSearch;
    this.drugPickerStatus = drugPickerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKbDrugPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKbDrugPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout root itself; a requested
    // attach then goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kb_drug_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKbDrugPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the view that
    // could not be found.
    missingId: {
      id = R.id.drug_picker_list;
      ListView drugPickerList = ViewBindings.findChildViewById(rootView, id);
      if (drugPickerList == null) {
        break missingId;
      }

      id = R.id.drug_picker_search;
      EditText drugPickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (drugPickerSearch == null) {
        break missingId;
      }

      id = R.id.drug_picker_status;
      TextView drugPickerStatus = ViewBindings.findChildViewById(rootView, id);
      if (drugPickerStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogKbDrugPickerBinding((LinearLayout) rootView, drugPickerList,
          drugPickerSearch, drugPickerStatus);
    }
    // Example: if only drug_picker_status is absent, the list and search lookups succeed and id
    // ends as R.id.drug_picker_status, which is reported by a resource name of the form
    // package:id/drug_picker_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
