/*
 * Binds the views of the dialog_allergy_edit layout, rooted in a ScrollView, to fifteen typed
 * fields. These are the action buttons, a debug area, text inputs with a voice button, a substance
 * autocomplete field, and a severity toggle group plus three severity buttons. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and passes it to bind. bind resolves
 * each id in alphabetical order. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All fields are final and set once, so the binding keeps referring to the tree it was built from;
 * working with another tree needs a new instance.
 */
public final class DialogAllergyEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton allergyBtnCancel;

  @NonNull
  public final MaterialButton allergyBtnDelete;

  @NonNull
  public final MaterialButton allergyBtnSave;

  /**
   * Found among the root's descendants, so it is a different object from rootView even though both
   * are ScrollViews.
   */
  @NonNull
  public final ScrollView allergyDebugScroll;

  @NonNull
  public final TextView allergyDebugText;

  @NonNull
  public final ImageButton allergyDebugToggle;

  @NonNull
  public final TextView allergyDialogTitle;

  @NonNull
  public final TextInputEditText allergyFieldReaction;

  @NonNull
  public final ImageButton allergyFieldReactionVoice;

  @NonNull
  public final TextInputEditText allergyFieldSnomed;

  /**
   * Typed as AutoCompleteTextView, not TextInputEditText like the other input fields, so adapter
   * and dropdown methods are available on it directly.
   */
  @NonNull
  public final AutoCompleteTextView allergyFieldSubstance;

  /**
   * The group and the three severity buttons are bound as four separate fields, and bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup allergySeverityGroup;

  @NonNull
  public final MaterialButton allergySeverityMild;

  @NonNull
  public final MaterialButton allergySeverityModerate;

  @NonNull
  public final MaterialButton allergySeveritySevere;

  private DialogAllergyEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton allergyBtnCancel, @NonNull MaterialButton allergyBtnDelete,
      @NonNull MaterialButton allergyBtnSave, @NonNull ScrollView allergyDebugScroll,
      @NonNull TextView allergyDebugText, @NonNull ImageButton allergyDebugToggle,
      @NonNull TextView allergyDialogTitle, @NonNull TextInputEditText allergyFieldReaction,
      @NonNull ImageButton allergyFieldReactionVoice,
      @NonNull TextInputEditText allergyFieldSnomed,
      @NonNull AutoCompleteTextView allergyFieldSubstance,
      @NonNull MaterialButtonToggleGroup allergySeverityGroup,
      @NonNull MaterialButton allergySeverityMild, @NonNull MaterialButton allergySeverityModerate,
      @NonNull MaterialButton allergySeveritySevere) {
    this.rootView = rootView;
    this.allergyBtnCancel = allergyBtnCancel;
    this.allergyBtnDelete = allergyBtnDelete;
    this.allergyBtnSave = allergyBtnSave;
    this.allergyDebugScroll = allergyDebugScroll;
    this.allergyDebugText = allergyDebugText;
    this.allergyDebugToggle = allergyDebugToggle;
    this.allergyDialogTitle = allergyDialogTitle;
    this.allergyFieldReaction = allergyFieldReaction;
    this.allergyFieldReactionVoice = allergyFieldReactionVoice;
    this.allergyFieldSnomed = allergyFieldSnomed;
    this.allergyFieldSubstance = allergyFieldSubstance;
    this.allergySeverityGroup = allergySeverityGroup;
    this.allergySeverityMild = allergySeverityMild;
    this.allergySeverityModerate = allergySeverityModerate;
    this.allergySeveritySevere = allergySeveritySevere;
  }

  /**
   * Narrows getRoot to ScrollView, so scroll methods on the root need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DialogAllergyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllergyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params here.
    // Attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_allergy_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The cast happens only after all fifteen lookups pass, so a
   * wrong root type surfaces as ClassCastException, while a missing child surfaces as the
   * NullPointerException below.
   */
  @NonNull
  public static DialogAllergyEditBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical id order starting here. When several views are missing, only
      // the first one is reported, because the break leaves id at that value.
      id = R.id.allergy_btn_cancel;
      MaterialButton allergyBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (allergyBtnCancel == null) {
        break missingId;
      }

      id = R.id.allergy_btn_delete;
      MaterialButton allergyBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (allergyBtnDelete == null) {
        break missingId;
      }

      id = R.id.allergy_btn_save;
      MaterialButton allergyBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (allergyBtnSave == null) {
        break missingId;
      }

      id = R.id.allergy_debug_scroll;
      ScrollView allergyDebugScroll = ViewBindings.findChildViewById(rootView, id);
      if (allergyDebugScroll == null) {
        break missingId;
      }

      id = R.id.allergy_debug_text;
      TextView allergyDebugText = ViewBindings.findChildViewById(rootView, id);
      if (allergyDebugText == null) {
        break missingId;
      }

      id = R.id.allergy_debug_toggle;
      ImageButton allergyDebugToggle = ViewBindings.findChildViewById(rootView, id);
      if (allergyDebugToggle == null) {
        break missingId;
      }

      id = R.id.allergy_dialog_title;
      TextView allergyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (allergyDialogTitle == null) {
        break missingId;
      }

      id = R.id.allergy_field_reaction;
      TextInputEditText allergyFieldReaction = ViewBindings.findChildViewById(rootView, id);
      if (allergyFieldReaction == null) {
        break missingId;
      }

      id = R.id.allergy_field_reaction_voice;
      ImageButton allergyFieldReactionVoice = ViewBindings.findChildViewById(rootView, id);
      if (allergyFieldReactionVoice == null) {
        break missingId;
      }

      id = R.id.allergy_field_snomed;
      TextInputEditText allergyFieldSnomed = ViewBindings.findChildViewById(rootView, id);
      if (allergyFieldSnomed == null) {
        break missingId;
      }

      id = R.id.allergy_field_substance;
      AutoCompleteTextView allergyFieldSubstance = ViewBindings.findChildViewById(rootView, id);
      if (allergyFieldSubstance == null) {
        break missingId;
      }

      id = R.id.allergy_severity_group;
      // findChildViewById takes its result type from this local, so a view of another class under
      // this id throws ClassCastException here instead of returning null.
      MaterialButtonToggleGroup allergySeverityGroup = ViewBindings.findChildViewById(rootView, id);
      if (allergySeverityGroup == null) {
        break missingId;
      }

      id = R.id.allergy_severity_mild;
      MaterialButton allergySeverityMild = ViewBindings.findChildViewById(rootView, id);
      if (allergySeverityMild == null) {
        break missingId;
      }

      id = R.id.allergy_severity_moderate;
      MaterialButton allergySeverityModerate = ViewBindings.findChildViewById(rootView, id);
      if (allergySeverityModerate == null) {
        break missingId;
      }

      id = R.id.allergy_severity_severe;
      MaterialButton allergySeveritySevere = ViewBindings.findChildViewById(rootView, id);
      if (allergySeveritySevere == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical parameter order, so a new view must be
      // added at the same position in the fields, constructor, lookups and this call.
      return new DialogAllergyEditBinding((ScrollView) rootView, allergyBtnCancel, allergyBtnDelete,
          allergyBtnSave, allergyDebugScroll, allergyDebugText, allergyDebugToggle,
          allergyDialogTitle, allergyFieldReaction, allergyFieldReactionVoice,
          allergyFieldSnomed, allergyFieldSubstance, allergySeverityGroup, allergySeverityMild,
          allergySeverityModerate, allergySeveritySevere);
    }
    // getResourceName turns the id into package:id/entry form, for example
    // <package>:id/allergy_severity_severe, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
