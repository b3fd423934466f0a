/*
 * Holds direct references to the ten views of the contact form bottom sheet and to its root
 * LinearLayout. The inflate overloads inflate R.layout.bottom_sheet_contact_form and pass the root
 * to bind. bind finds each view by id and calls the private constructor only when all ten are
 * present; otherwise it throws a NullPointerException naming the missing id. The class itself sets
 * no text or listeners.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetContactFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText contactFormAddress;

  @NonNull
  public final MaterialButton contactFormCancelBtn;

  @NonNull
  public final TextInputEditText contactFormEmail;

  @NonNull
  public final TextInputEditText contactFormName;

  @NonNull
  public final TextInputEditText contactFormPhone;

  @NonNull
  public final MaterialCardView contactFormRelationCard;

  @NonNull
  public final TextView contactFormRelationCode;

  @NonNull
  public final TextView contactFormRelationDisplay;

  @NonNull
  public final MaterialButton contactFormSaveBtn;

  @NonNull
  public final TextView contactFormTitle;

  /**
   * Private, so instances come only from bind after its null checks; parameter order follows the
   * alphabetical field order, and the TextInputEditText parameters could be passed in swapped
   * positions without a compile error.
   */
  private BottomSheetContactFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText contactFormAddress, @NonNull MaterialButton contactFormCancelBtn,
      @NonNull TextInputEditText contactFormEmail, @NonNull TextInputEditText contactFormName,
      @NonNull TextInputEditText contactFormPhone,
      @NonNull MaterialCardView contactFormRelationCard,
      @NonNull TextView contactFormRelationCode,
      @NonNull TextView contactFormRelationDisplay, @NonNull MaterialButton contactFormSaveBtn,
      @NonNull TextView contactFormTitle) {
    this.rootView = rootView;
    this.contactFormAddress = contactFormAddress;
    this.contactFormCancelBtn = contactFormCancelBtn;
    this.contactFormEmail = contactFormEmail;
    this.contactFormName = contactFormName;
    this.contactFormPhone = contactFormPhone;
    this.contactFormRelationCard = contactFormRelationCard;
    this.contactFormRelationCode = contactFormRelationCode;
    this.contactFormRelationDisplay = contactFormRelationDisplay;
    this.contactFormSaveBtn = contactFormSaveBtn;
    this.contactFormTitle = contactFormTitle;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back; passing parent still
    // lets the inflater build LayoutParams suited to the parent's type.
    View root = inflater.inflate(R.layout.bottom_sheet_contact_form, parent, false);
    // parent must be non-null when attachToParent is true; addView runs before bind, so the view
    // stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in alphabetical field order: if contact_form_name and contact_form_phone are
      // both missing, the block is left at the name check and only contact_form_name is reported.
      id = R.id.contact_form_address;
      // The variable's type sets the generic result type, so a view that has this id but a
      // different class throws ClassCastException instead of reaching the null check.
      TextInputEditText contactFormAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactFormAddress == null) {
        break missingId;
      }

      id = R.id.contact_form_cancel_btn;
      MaterialButton contactFormCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactFormCancelBtn == null) {
        break missingId;
      }

      id = R.id.contact_form_email;
      TextInputEditText contactFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactFormEmail == null) {
        break missingId;
      }

      id = R.id.contact_form_name;
      TextInputEditText contactFormName = ViewBindings.findChildViewById(rootView, id);
      if (contactFormName == null) {
        break missingId;
      }

      id = R.id.contact_form_phone;
      TextInputEditText contactFormPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactFormPhone == null) {
        break missingId;
      }

      id = R.id.contact_form_relation_card;
      MaterialCardView contactFormRelationCard = ViewBindings.findChildViewById(rootView, id);
      if (contactFormRelationCard == null) {
        break missingId;
      }

      id = R.id.contact_form_relation_code;
      TextView contactFormRelationCode = ViewBindings.findChildViewById(rootView, id);
      if (contactFormRelationCode == null) {
        break missingId;
      }

      id = R.id.contact_form_relation_display;
      TextView contactFormRelationDisplay = ViewBindings.findChildViewById(rootView, id);
      if (contactFormRelationDisplay == null) {
        break missingId;
      }

      id = R.id.contact_form_save_btn;
      MaterialButton contactFormSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSaveBtn == null) {
        break missingId;
      }

      id = R.id.contact_form_title;
      TextView contactFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactFormTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new BottomSheetContactFormBinding((LinearLayout) rootView, contactFormAddress,
          contactFormCancelBtn, contactFormEmail, contactFormName, contactFormPhone,
          contactFormRelationCard, contactFormRelationCode, contactFormRelationDisplay,
          contactFormSaveBtn, contactFormTitle);
    }
    // getResourceName gives the form be.belnovik.android.jemmapassdemo:id/contact_form_email for the
    // id left by the labelled break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller of bind or inflate ever receives a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
