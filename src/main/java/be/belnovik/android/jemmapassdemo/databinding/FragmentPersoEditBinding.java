/*
 * Holds typed references to the views of the fragment_perso_edit layout, plus a nested binding for
 * one included section, so callers reach them without repeated lookups. Instances come from the
 * two inflate methods, which inflate the layout and hand its root to bind, or from bind called
 * directly on an existing tree. bind looks up thirty-four child views by resource id in a fixed
 * order and wraps the assistant_cta_banner view in its own binding. Only when every lookup
 * succeeds does it call the private constructor; the first missing view stops the process with an
 * exception naming its id. All references are final and set once.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPersoEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting, so only a layout whose top element is a
     * CoordinatorLayout can be bound. A mismatch shows up as ClassCastException only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This field is a binding, not a view. It is built by ViewAssistantCtaBannerBinding.bind from
     * the view found under assistant_cta_banner, so the included section is reached through that
     * type rather than as a plain View.
     */
    @NonNull public final ViewAssistantCtaBannerBinding assistantCtaBanner;
    /**
     * Each view field is assigned once from a lookup in bind that was null-checked, so none is
     * null while the instance exists. The declared type must fit the widget class used in the
     * layout, because the lookup result is cast to it.
     */
    @NonNull public final TextInputEditText persoAddressCity;
    @NonNull public final TextInputEditText persoAddressCountry;
    @NonNull public final TextView persoAddressCountryLabel;
    @NonNull public final LinearLayout persoAddressCountryRow;
    @NonNull public final TextInputEditText persoAddressLine;
    @NonNull public final TextInputEditText persoAddressPostal;
    @NonNull public final TextView persoAddressUseLabel;
    @NonNull public final LinearLayout persoAddressUseRow;
    /**
     * Birth date and blood type are bound as TextViews, each with a MaterialCardView row. Under
     * the same id names, FragmentPersoBinding exposes them as text-entry widgets instead.
     */
    @NonNull public final TextView persoBirthDate;
    @NonNull public final com.google.android.material.card.MaterialCardView persoBirthDateRow;
    @NonNull public final TextView persoBloodType;
    @NonNull public final com.google.android.material.card.MaterialCardView persoBloodTypeRow;
    @NonNull public final TextInputEditText persoFamilyName;
    /**
     * The four gender buttons and persoGenderToggle are looked up independently. bind only checks
     * that each exists somewhere beneath the root, not that the buttons sit inside the toggle
     * group.
     */
    @NonNull public final com.google.android.material.button.MaterialButton persoGenderF;
    @NonNull public final com.google.android.material.button.MaterialButton persoGenderM;
    @NonNull public final com.google.android.material.button.MaterialButton persoGenderO;
    @NonNull public final MaterialButtonToggleGroup persoGenderToggle;
    @NonNull public final com.google.android.material.button.MaterialButton persoGenderU;
    @NonNull public final TextInputEditText persoGivenName;
    @NonNull public final TextInputEditText persoGp;
    @NonNull public final LinearLayout persoHeroBar;
    @NonNull public final TextView persoIdentifierSystemLabel;
    @NonNull public final LinearLayout persoIdentifierSystemRow;
    @NonNull public final TextInputEditText persoIdentifierValue;
    @NonNull public final TextView persoLanguageLabel;
    @NonNull public final com.google.android.material.card.MaterialCardView persoLanguageRow;
    @NonNull public final TextInputEditText persoNationality;
    @NonNull public final TextView persoNationalityLabel;
    @NonNull public final com.google.android.material.card.MaterialCardView persoNationalityRow;
    @NonNull public final com.google.android.material.button.MaterialButton persoSaveBtn;
    @NonNull public final TextInputEditText persoTelecomEmail;
    @NonNull public final TextInputEditText persoTelecomPhone;
    @NonNull public final ImageButton persoToolbarBack;

    /**
     * Private, so instances are made only by bind after every argument has been found. Parameter
     * order matches the fields and the argument list in bind, and swapping two parameters of the
     * same type would compile yet bind the wrong views.
     */
    private FragmentPersoEditBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ViewAssistantCtaBannerBinding assistantCtaBanner,
            @NonNull TextInputEditText persoAddressCity,
            @NonNull TextInputEditText persoAddressCountry,
            @NonNull TextView persoAddressCountryLabel,
            @NonNull LinearLayout persoAddressCountryRow,
            @NonNull TextInputEditText persoAddressLine,
            @NonNull TextInputEditText persoAddressPostal,
            @NonNull TextView persoAddressUseLabel,
            @NonNull LinearLayout persoAddressUseRow,
            @NonNull TextView persoBirthDate,
            @NonNull com.google.android.material.card.MaterialCardView persoBirthDateRow,
            @NonNull TextView persoBloodType,
            @NonNull com.google.android.material.card.MaterialCardView persoBloodTypeRow,
            @NonNull TextInputEditText persoFamilyName,
            @NonNull com.google.android.material.button.MaterialButton persoGenderF,
            @NonNull com.google.android.material.button.MaterialButton persoGenderM,
            @NonNull com.google.android.material.button.MaterialButton persoGenderO,
            @NonNull MaterialButtonToggleGroup persoGenderToggle,
            @NonNull com.google.android.material.button.MaterialButton persoGenderU,
            @NonNull TextInputEditText persoGivenName,
            @NonNull TextInputEditText persoGp,
            @NonNull LinearLayout persoHeroBar,
            @NonNull TextView persoIdentifierSystemLabel,
            @NonNull LinearLayout persoIdentifierSystemRow,
            @NonNull TextInputEditText persoIdentifierValue,
            @NonNull TextView persoLanguageLabel,
            @NonNull com.google.android.material.card.MaterialCardView persoLanguageRow,
            @NonNull TextInputEditText persoNationality,
            @NonNull TextView persoNationalityLabel,
            @NonNull com.google.android.material.card.MaterialCardView persoNationalityRow,
            @NonNull com.google.android.material.button.MaterialButton persoSaveBtn,
            @NonNull TextInputEditText persoTelecomEmail,
            @NonNull TextInputEditText persoTelecomPhone,
            @NonNull ImageButton persoToolbarBack) {
        // Assigns without checks, relying on bind having rejected any null.
        this.rootView = rootView;
        this.assistantCtaBanner = assistantCtaBanner;
        this.persoAddressCity = persoAddressCity;
        this.persoAddressCountry = persoAddressCountry;
        this.persoAddressCountryLabel = persoAddressCountryLabel;
        this.persoAddressCountryRow = persoAddressCountryRow;
        this.persoAddressLine = persoAddressLine;
        this.persoAddressPostal = persoAddressPostal;
        this.persoAddressUseLabel = persoAddressUseLabel;
        this.persoAddressUseRow = persoAddressUseRow;
        this.persoBirthDate = persoBirthDate;
        this.persoBirthDateRow = persoBirthDateRow;
        this.persoBloodType = persoBloodType;
        this.persoBloodTypeRow = persoBloodTypeRow;
        this.persoFamilyName = persoFamilyName;
        this.persoGenderF = persoGenderF;
        this.persoGenderM = persoGenderM;
        this.persoGenderO = persoGenderO;
        this.persoGenderToggle = persoGenderToggle;
        this.persoGenderU = persoGenderU;
        this.persoGivenName = persoGivenName;
        this.persoGp = persoGp;
        this.persoHeroBar = persoHeroBar;
        this.persoIdentifierSystemLabel = persoIdentifierSystemLabel;
        this.persoIdentifierSystemRow = persoIdentifierSystemRow;
        this.persoIdentifierValue = persoIdentifierValue;
        this.persoLanguageLabel = persoLanguageLabel;
        this.persoLanguageRow = persoLanguageRow;
        this.persoNationality = persoNationality;
        this.persoNationalityLabel = persoNationalityLabel;
        this.persoNationalityRow = persoNationalityRow;
        this.persoSaveBtn = persoSaveBtn;
        this.persoTelecomEmail = persoTelecomEmail;
        this.persoTelecomPhone = persoTelecomPhone;
        this.persoToolbarBack = persoToolbarBack;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a container the root view receives no
     * layout parameters from one.
     */
    @NonNull
    public static FragmentPersoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the view handed to bind is the layout's own
     * root, which bind casts to CoordinatorLayout; inflating with true would return parent
     * instead. parent must be non-null whenever attachToParent is true, because addView is called
     * on it.
     */
    @NonNull
    public static FragmentPersoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_perso_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id name and stop at the first absent view. For
     * instance, if perso_gp were missing, the twenty earlier lookups succeed, id is set to
     * R.id.perso_gp, the null check breaks out, and the exception names perso_gp. Views after it
     * are never looked up, so each failure reports only one missing view.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static FragmentPersoEditBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id then holds its resource id.
        missingId:
        {
            id = R.id.assistant_cta_banner;
            // Fetched as a plain View because only ViewAssistantCtaBannerBinding.bind consumes it.
            // The null check must come before that call, so that a missing banner is reported
            // through the missing-view path under this id.
            View assistantCtaBanner = ViewBindings.findChildViewById(rootView, id);
            if (assistantCtaBanner == null) {break missingId;}
            // The nested binding is created here, before the remaining lookups. Whatever that bind
            // does with the banner therefore happens even if a later view of this layout turns out
            // to be missing.
            ViewAssistantCtaBannerBinding binding_assistantCtaBanner = ViewAssistantCtaBannerBinding.bind(assistantCtaBanner);

            id = R.id.perso_address_city;
            TextInputEditText persoAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressCity == null) {break missingId;}

            id = R.id.perso_address_country;
            TextInputEditText persoAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressCountry == null) {break missingId;}

            id = R.id.perso_address_country_label;
            TextView persoAddressCountryLabel = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressCountryLabel == null) {break missingId;}

            id = R.id.perso_address_country_row;
            LinearLayout persoAddressCountryRow = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressCountryRow == null) {break missingId;}

            id = R.id.perso_address_line;
            TextInputEditText persoAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressLine == null) {break missingId;}

            id = R.id.perso_address_postal;
            TextInputEditText persoAddressPostal = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressPostal == null) {break missingId;}

            id = R.id.perso_address_use_label;
            TextView persoAddressUseLabel = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressUseLabel == null) {break missingId;}

            id = R.id.perso_address_use_row;
            LinearLayout persoAddressUseRow = ViewBindings.findChildViewById(rootView, id);
            if (persoAddressUseRow == null) {break missingId;}

            id = R.id.perso_birth_date;
            // The cast from findChildViewById accepts any subclass of TextView, so the layout may
            // place a TextView subclass under this id.
            TextView persoBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (persoBirthDate == null) {break missingId;}

            id = R.id.perso_birth_date_row;
            com.google.android.material.card.MaterialCardView persoBirthDateRow = ViewBindings.findChildViewById(rootView, id);
            if (persoBirthDateRow == null) {break missingId;}

            id = R.id.perso_blood_type;
            TextView persoBloodType = ViewBindings.findChildViewById(rootView, id);
            if (persoBloodType == null) {break missingId;}

            id = R.id.perso_blood_type_row;
            com.google.android.material.card.MaterialCardView persoBloodTypeRow = ViewBindings.findChildViewById(rootView, id);
            if (persoBloodTypeRow == null) {break missingId;}

            id = R.id.perso_family_name;
            TextInputEditText persoFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (persoFamilyName == null) {break missingId;}

            id = R.id.perso_gender_f;
            com.google.android.material.button.MaterialButton persoGenderF = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderF == null) {break missingId;}

            id = R.id.perso_gender_m;
            com.google.android.material.button.MaterialButton persoGenderM = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderM == null) {break missingId;}

            id = R.id.perso_gender_o;
            com.google.android.material.button.MaterialButton persoGenderO = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderO == null) {break missingId;}

            id = R.id.perso_gender_toggle;
            MaterialButtonToggleGroup persoGenderToggle = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderToggle == null) {break missingId;}

            id = R.id.perso_gender_u;
            com.google.android.material.button.MaterialButton persoGenderU = ViewBindings.findChildViewById(rootView, id);
            if (persoGenderU == null) {break missingId;}

            id = R.id.perso_given_name;
            TextInputEditText persoGivenName = ViewBindings.findChildViewById(rootView, id);
            if (persoGivenName == null) {break missingId;}

            id = R.id.perso_gp;
            TextInputEditText persoGp = ViewBindings.findChildViewById(rootView, id);
            if (persoGp == null) {break missingId;}

            id = R.id.perso_hero_bar;
            LinearLayout persoHeroBar = ViewBindings.findChildViewById(rootView, id);
            if (persoHeroBar == null) {break missingId;}

            id = R.id.perso_identifier_system_label;
            TextView persoIdentifierSystemLabel = ViewBindings.findChildViewById(rootView, id);
            if (persoIdentifierSystemLabel == null) {break missingId;}

            id = R.id.perso_identifier_system_row;
            LinearLayout persoIdentifierSystemRow = ViewBindings.findChildViewById(rootView, id);
            if (persoIdentifierSystemRow == null) {break missingId;}

            id = R.id.perso_identifier_value;
            TextInputEditText persoIdentifierValue = ViewBindings.findChildViewById(rootView, id);
            if (persoIdentifierValue == null) {break missingId;}

            id = R.id.perso_language_label;
            TextView persoLanguageLabel = ViewBindings.findChildViewById(rootView, id);
            if (persoLanguageLabel == null) {break missingId;}

            id = R.id.perso_language_row;
            com.google.android.material.card.MaterialCardView persoLanguageRow = ViewBindings.findChildViewById(rootView, id);
            if (persoLanguageRow == null) {break missingId;}

            id = R.id.perso_nationality;
            TextInputEditText persoNationality = ViewBindings.findChildViewById(rootView, id);
            if (persoNationality == null) {break missingId;}

            id = R.id.perso_nationality_label;
            TextView persoNationalityLabel = ViewBindings.findChildViewById(rootView, id);
            if (persoNationalityLabel == null) {break missingId;}

            id = R.id.perso_nationality_row;
            com.google.android.material.card.MaterialCardView persoNationalityRow = ViewBindings.findChildViewById(rootView, id);
            if (persoNationalityRow == null) {break missingId;}

            id = R.id.perso_save_btn;
            com.google.android.material.button.MaterialButton persoSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (persoSaveBtn == null) {break missingId;}

            id = R.id.perso_telecom_email;
            TextInputEditText persoTelecomEmail = ViewBindings.findChildViewById(rootView, id);
            if (persoTelecomEmail == null) {break missingId;}

            id = R.id.perso_telecom_phone;
            TextInputEditText persoTelecomPhone = ViewBindings.findChildViewById(rootView, id);
            if (persoTelecomPhone == null) {break missingId;}

            id = R.id.perso_toolbar_back;
            ImageButton persoToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (persoToolbarBack == null) {break missingId;}

            // Reached only once all thirty-four lookups returned non-null. The banner argument is
            // the nested binding, not the raw view found at the top of the block.
            return new FragmentPersoEditBinding((CoordinatorLayout) rootView, binding_assistantCtaBanner,
                    persoAddressCity, persoAddressCountry, persoAddressCountryLabel,
                        persoAddressCountryRow, persoAddressLine, persoAddressPostal,
                        persoAddressUseLabel, persoAddressUseRow, persoBirthDate,
                        persoBirthDateRow, persoBloodType, persoBloodTypeRow, persoFamilyName,
                        persoGenderF, persoGenderM, persoGenderO, persoGenderToggle, persoGenderU,
                        persoGivenName, persoGp, persoHeroBar, persoIdentifierSystemLabel,
                        persoIdentifierSystemRow, persoIdentifierValue, persoLanguageLabel,
                        persoLanguageRow, persoNationality, persoNationalityLabel,
                        persoNationalityRow, persoSaveBtn, persoTelecomEmail, persoTelecomPhone,
                        persoToolbarBack);
        }
        // The id assigned just before the break is turned into its package:type/entry name, so the
        // message identifies the layout element that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
