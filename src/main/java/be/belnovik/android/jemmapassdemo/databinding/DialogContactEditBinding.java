/*
 * Binds the views of the contact edit dialog layout to typed fields, so callers can reach them
 * without their own id lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind alone on a root inflated elsewhere. bind checks ten
 * required views under the root in a fixed order and fails on the first one it cannot find. Only
 * after all ten are found does the private constructor store the root and the views as final
 * fields.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * View Binding class for dialog_contact_edit.xml.
 *
 * Use {@link DialogContactEditBinding#getRoot()} to get the root view of this layout.
 *
 * <p>To get instances of this class, use {@link #inflate} or {@link #bind} instead.
 */
public final class DialogContactEditBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root it is given to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton contactBtnCancel;

  @NonNull
  public final MaterialButton contactBtnDelete;

  @NonNull
  public final MaterialButton contactBtnSave;

  @NonNull
  public final TextView contactDialogTitle;

  @NonNull
  public final TextInputEditText contactFieldEmail;

  @NonNull
  public final AutoCompleteTextView contactFieldLanguage;

  @NonNull
  public final TextInputEditText contactFieldName;

  @NonNull
  public final ImageButton contactFieldNameVoice;

  @NonNull
  public final TextInputEditText contactFieldPhone;

  @NonNull
  public final AutoCompleteTextView contactFieldRelationship;

  /**
   * Private, so bind is the only path that creates an instance; bind has already rejected every
   * null view before calling it, which is what lets each field be marked non-null.
   */
  private DialogContactEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton contactBtnCancel, @NonNull MaterialButton contactBtnDelete,
      @NonNull MaterialButton contactBtnSave, @NonNull TextView contactDialogTitle,
      @NonNull TextInputEditText contactFieldEmail,
      @NonNull AutoCompleteTextView contactFieldLanguage,
      @NonNull TextInputEditText contactFieldName, @NonNull ImageButton contactFieldNameVoice,
      @NonNull TextInputEditText contactFieldPhone,
      @NonNull AutoCompleteTextView contactFieldRelationship) {
    this.rootView = rootView;
    this.contactBtnCancel = contactBtnCancel;
    this.contactBtnDelete = contactBtnDelete;
    this.contactBtnSave = contactBtnSave;
    this.contactDialogTitle = contactDialogTitle;
    this.contactFieldEmail = contactFieldEmail;
    this.contactFieldLanguage = contactFieldLanguage;
    this.contactFieldName = contactFieldName;
    this.contactFieldNameVoice = contactFieldNameVoice;
    this.contactFieldPhone = contactFieldPhone;
    this.contactFieldRelationship = contactFieldRelationship;
  }

  /**
   * Narrows the return type declared by ViewBinding to ScrollView, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add the returned root to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only shapes the root's layout parameters;
    // attaching, if asked for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.dialog_contact_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A missing view breaks out of this labeled
    // block, which skips the constructor and leaves id naming the view that failed; the code after
    // the block turns that into the error.
    missingId: {
      id = R.id.contact_btn_cancel;
      MaterialButton contactBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (contactBtnCancel == null) {
        break missingId;
      }

      id = R.id.contact_btn_delete;
      MaterialButton contactBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (contactBtnDelete == null) {
        break missingId;
      }

      id = R.id.contact_btn_save;
      MaterialButton contactBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (contactBtnSave == null) {
        break missingId;
      }

      id = R.id.contact_dialog_title;
      TextView contactDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDialogTitle == null) {
        break missingId;
      }

      id = R.id.contact_field_email;
      TextInputEditText contactFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldEmail == null) {
        break missingId;
      }

      id = R.id.contact_field_language;
      AutoCompleteTextView contactFieldLanguage = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldLanguage == null) {
        break missingId;
      }

      id = R.id.contact_field_name;
      TextInputEditText contactFieldName = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldName == null) {
        break missingId;
      }

      id = R.id.contact_field_name_voice;
      ImageButton contactFieldNameVoice = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldNameVoice == null) {
        break missingId;
      }

      id = R.id.contact_field_phone;
      TextInputEditText contactFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldPhone == null) {
        break missingId;
      }

      id = R.id.contact_field_relationship;
      AutoCompleteTextView contactFieldRelationship = ViewBindings.findChildViewById(rootView, id);
      if (contactFieldRelationship == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // ten child views were found.
      return new DialogContactEditBinding((ScrollView) rootView, contactBtnCancel, contactBtnDelete,
          contactBtnSave, contactDialogTitle, contactFieldEmail, contactFieldLanguage,
          contactFieldName, contactFieldNameVoice, contactFieldPhone, contactFieldRelationship);
    }
    // Example: if cancel and delete are found but contact_btn_save is not, id still holds
    // R.id.contact_btn_save, so the message ends with a name of the form
    // package:id/contact_btn_save. The views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
