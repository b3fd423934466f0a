/*
 * Binds the views of the IPS code picker dialog layout, whose root is a LinearLayout, to typed
 * fields: six category buttons, their toggle group and horizontal scroll view, a count label, a
 * list and a search field. inflate builds the layout and passes its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves all eleven views in a fixed
 * order and stops at the first one that is absent, so an instance exists only when every field can
 * be set.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View Binding class for dialog_ips_code_picker.xml.
 *
 * Use {@link DialogIpsCodePickerBinding#getRoot()} to get the root view of this layout.
 *
 * <p>To get instances of this class, use {@link #inflate} or {@link #bind} instead.
 */
public final class DialogIpsCodePickerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton pickerCatAll;

  @NonNull
  public final MaterialButton pickerCatBiologic;

  @NonNull
  public final MaterialButton pickerCatEnvironment;

  @NonNull
  public final MaterialButton pickerCatFood;

  @NonNull
  public final MaterialButton pickerCatMedication;

  @NonNull
  public final MaterialButton pickerCatUnknown;

  /**
   * Found by its own id from the root, the same way as the category buttons. bind does not derive
   * the buttons from this group, so each of them needs its own id in the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup pickerCategoriesGroup;

  @NonNull
  public final HorizontalScrollView pickerCategoriesScroll;

  @NonNull
  public final TextView pickerCount;

  @NonNull
  public final ListView pickerList;

  @NonNull
  public final EditText pickerSearch;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null, which is what lets
   * each field be marked non-null.
   */
  private DialogIpsCodePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton pickerCatAll, @NonNull MaterialButton pickerCatBiologic,
      @NonNull MaterialButton pickerCatEnvironment, @NonNull MaterialButton pickerCatFood,
      @NonNull MaterialButton pickerCatMedication, @NonNull MaterialButton pickerCatUnknown,
      @NonNull MaterialButtonToggleGroup pickerCategoriesGroup,
      @NonNull HorizontalScrollView pickerCategoriesScroll, @NonNull TextView pickerCount,
      @NonNull ListView pickerList, @NonNull EditText pickerSearch) {
    this.rootView = rootView;
    this.pickerCatAll = pickerCatAll;
    this.pickerCatBiologic = pickerCatBiologic;
    this.pickerCatEnvironment = pickerCatEnvironment;
    this.pickerCatFood = pickerCatFood;
    this.pickerCatMedication = pickerCatMedication;
    this.pickerCatUnknown = pickerCatUnknown;
    this.pickerCategoriesGroup = pickerCategoriesGroup;
    this.pickerCategoriesScroll = pickerCategoriesScroll;
    this.pickerCount = pickerCount;
    this.pickerList = pickerList;
    this.pickerSearch = pickerSearch;
  }

  /**
   * Returns the same LinearLayout that bind cast, typed narrower than ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpsCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is not in any view tree until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpsCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes the root's layout parameters;
    // attaching is done separately below, so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_ips_code_picker, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpsCodePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break from this labeled block leaves it holding the
    // id of the first missing view, and the lines after the block report that one.
    missingId: {
      id = R.id.picker_cat_all;
      MaterialButton pickerCatAll = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatAll == null) {
        break missingId;
      }

      id = R.id.picker_cat_biologic;
      MaterialButton pickerCatBiologic = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatBiologic == null) {
        break missingId;
      }

      id = R.id.picker_cat_environment;
      MaterialButton pickerCatEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatEnvironment == null) {
        break missingId;
      }

      id = R.id.picker_cat_food;
      MaterialButton pickerCatFood = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatFood == null) {
        break missingId;
      }

      id = R.id.picker_cat_medication;
      MaterialButton pickerCatMedication = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatMedication == null) {
        break missingId;
      }

      id = R.id.picker_cat_unknown;
      MaterialButton pickerCatUnknown = ViewBindings.findChildViewById(rootView, id);
      if (pickerCatUnknown == null) {
        break missingId;
      }

      id = R.id.picker_categories_group;
      MaterialButtonToggleGroup pickerCategoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickerCategoriesGroup == null) {
        break missingId;
      }

      id = R.id.picker_categories_scroll;
      HorizontalScrollView pickerCategoriesScroll = ViewBindings.findChildViewById(rootView, id);
      if (pickerCategoriesScroll == null) {
        break missingId;
      }

      id = R.id.picker_count;
      TextView pickerCount = ViewBindings.findChildViewById(rootView, id);
      if (pickerCount == null) {
        break missingId;
      }

      id = R.id.picker_list;
      ListView pickerList = ViewBindings.findChildViewById(rootView, id);
      if (pickerList == null) {
        break missingId;
      }

      id = R.id.picker_search;
      EditText pickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (pickerSearch == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException, even though every
      // child was found.
      return new DialogIpsCodePickerBinding((LinearLayout) rootView, pickerCatAll, pickerCatBiologic,
          pickerCatEnvironment, pickerCatFood, pickerCatMedication, pickerCatUnknown,
          pickerCategoriesGroup, pickerCategoriesScroll, pickerCount, pickerList, pickerSearch);
    }
    // Example: if the all, biologic and environment buttons resolve but picker_cat_food does not,
    // id is R.id.picker_cat_food. The message then ends with its resource name of the form
    // package:id/picker_cat_food, and the later seven views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
