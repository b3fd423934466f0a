/*
 * Holds typed references to the views of the fragment_perso layout so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate method, both of which
 * end in bind, or by calling bind on a view tree it already has. bind looks up fourteen child
 * views by resource id in a fixed order. If every one is present, it passes them with the root to
 * the private constructor; the first absent one aborts with an exception naming its id.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPersoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the view it receives to CoordinatorLayout,
     * so a layout with another top element fails with ClassCastException, and only after all
     * fourteen lookups have succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each view field is set once in the constructor from a lookup in bind that was checked for
     * null, so none is null while the instance exists. The declared type must match the widget
     * used in the layout, because the lookup result is cast to it.
     */
    @NonNull public final TextInputEditText persoBirthDate;
    @NonNull public final AutoCompleteTextView persoBloodType;
    @NonNull public final MaterialButton persoBtnSave;
    @NonNull public final TextInputEditText persoFamilyName;
    @NonNull public final MaterialButton persoGenderFemale;
    @NonNull public final MaterialButtonToggleGroup persoGenderGroup;
    @NonNull public final MaterialButton persoGenderMale;
    @NonNull public final MaterialButton persoGenderOther;
    @NonNull public final MaterialButton persoGenderUnknown;
    @NonNull public final TextInputEditText persoGivenName;
    @NonNull public final TextInputEditText persoHeightCm;
    @NonNull public final AutoCompleteTextView persoLanguage;
    @NonNull public final MaterialToolbar persoToolbar;
    @NonNull public final TextInputEditText persoWeightKg;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     * Parameters follow the field order, and swapping two of the same type would still compile but
     * bind the wrong views.
     */
    private FragmentPersoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText persoBirthDate,
            @NonNull AutoCompleteTextView persoBloodType,
            @NonNull MaterialButton persoBtnSave,
            @NonNull TextInputEditText persoFamilyName,
            @NonNull MaterialButton persoGenderFemale,
            @NonNull MaterialButtonToggleGroup persoGenderGroup,
            @NonNull MaterialButton persoGenderMale,
            @NonNull MaterialButton persoGenderOther,
            @NonNull MaterialButton persoGenderUnknown,
            @NonNull TextInputEditText persoGivenName,
            @NonNull TextInputEditText persoHeightCm,
            @NonNull AutoCompleteTextView persoLanguage,
            @NonNull MaterialToolbar persoToolbar,
            @NonNull TextInputEditText persoWeightKg) {
        this.rootView = rootView;
        this.persoBirthDate = persoBirthDate;
        this.persoBloodType = persoBloodType;
        this.persoBtnSave = persoBtnSave;
        this.persoFamilyName = persoFamilyName;
        this.persoGenderFemale = persoGenderFemale;
        this.persoGenderGroup = persoGenderGroup;
        this.persoGenderMale = persoGenderMale;
        this.persoGenderOther = persoGenderOther;
        this.persoGenderUnknown = persoGenderUnknown;
        this.persoGivenName = persoGivenName;
        this.persoHeightCm = persoHeightCm;
        this.persoLanguage = persoLanguage;
        this.persoToolbar = persoToolbar;
        this.persoWeightKg = persoWeightKg;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root view gets no layout parameters from a container, and nothing is
     * attached.
     */
    @NonNull
    public static FragmentPersoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand afterwards, so bind receives the
     * layout's own root; inflating with true would return parent instead. Passing parent with
     * false still lets the inflater build layout parameters for the root. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentPersoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_perso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent view. For example, if perso_blood_type were missing, the
     * birth-date check passes, the second check breaks, the exception names perso_blood_type, and
     * no later view is looked up.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static FragmentPersoBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id then holds its resource id.
        missingId:
        {
            id = R.id.perso_birth_date;
            // findChildViewById searches the descendants of rootView. Its result is cast to the
            // variable's type, so a view with this id but of an unrelated class raises
            // ClassCastException instead of taking the missing-view path.
            TextInputEditText persoBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (persoBirthDate == null) {break missingId;}

            id = R.id.perso_blood_type;
            AutoCompleteTextView persoBloodType = ViewBindings.findChildViewById(rootView, id);
            if (persoBloodType == null) {break missingId;}

            id = R.id.perso_btn_save;
            MaterialButton persoBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (persoBtnSave == null) {break missingId;}

            id = R.id.perso_family_name;
            TextInputEditText persoFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (persoFamilyName == null) {break missingId;}

            id = R.id.perso_gender_female;
            MaterialButton persoGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderFemale == null) {break missingId;}

            id = R.id.perso_gender_group;
            MaterialButtonToggleGroup persoGenderGroup = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderGroup == null) {break missingId;}

            id = R.id.perso_gender_male;
            MaterialButton persoGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderMale == null) {break missingId;}

            id = R.id.perso_gender_other;
            MaterialButton persoGenderOther = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderOther == null) {break missingId;}

            id = R.id.perso_gender_unknown;
            MaterialButton persoGenderUnknown = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderUnknown == null) {break missingId;}

            id = R.id.perso_given_name;
            TextInputEditText persoGivenName = ViewBindings.findChildViewById(rootView, id);
            if (persoGivenName == null) {break missingId;}

            id = R.id.perso_height_cm;
            TextInputEditText persoHeightCm = ViewBindings.findChildViewById(rootView, id);
            if (persoHeightCm == null) {break missingId;}

            id = R.id.perso_language;
            AutoCompleteTextView persoLanguage = ViewBindings.findChildViewById(rootView, id);
            if (persoLanguage == null) {break missingId;}

            id = R.id.perso_toolbar;
            MaterialToolbar persoToolbar = ViewBindings.findChildViewById(rootView, id);
            if (persoToolbar == null) {break missingId;}

            id = R.id.perso_weight_kg;
            TextInputEditText persoWeightKg = ViewBindings.findChildViewById(rootView, id);
            if (persoWeightKg == null) {break missingId;}

            // Reached only when all fourteen lookups returned non-null.
            return new FragmentPersoBinding((CoordinatorLayout) rootView, persoBirthDate,
                    persoBloodType, persoBtnSave, persoFamilyName, persoGenderFemale,
                    persoGenderGroup, persoGenderMale, persoGenderOther, persoGenderUnknown,
                    persoGivenName, persoHeightCm, persoLanguage, persoToolbar, persoWeightKg);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies which layout element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
