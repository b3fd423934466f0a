/*
 * Gives typed access to the views of the dialog_profile_quick_create layout: two Material buttons
 * and two text input fields under a LinearLayout root. inflate builds the tree and passes its root
 * to bind. bind finds the four children by id in the order cancel, create, birthdate, name and
 * returns a binding only when all of them exist; the first one missing aborts with a
 * NullPointerException naming its id.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding for {@code R.layout.dialog_profile_quick_create}.
 */
public final class DialogProfileQuickCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton profileQuickBtnCancel;

    @NonNull
    public final MaterialButton profileQuickBtnCreate;

    /**
     * These hold the edit text views themselves, not their contents; nothing in this class reads,
     * checks or formats what is typed into them.
     */
    @NonNull
    public final TextInputEditText profileQuickFieldBirthdate;

    @NonNull
    public final TextInputEditText profileQuickFieldName;

    private DialogProfileQuickCreateBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton profileQuickBtnCancel,
            @NonNull MaterialButton profileQuickBtnCreate,
            @NonNull TextInputEditText profileQuickFieldBirthdate,
            @NonNull TextInputEditText profileQuickFieldName) {
        this.rootView = rootView;
        this.profileQuickBtnCancel = profileQuickBtnCancel;
        this.profileQuickBtnCreate = profileQuickBtnCreate;
        this.profileQuickFieldBirthdate = profileQuickFieldBirthdate;
        this.profileQuickFieldName = profileQuickFieldName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileQuickCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the root, so its
        // layout_width and layout_height stay unapplied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileQuickCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_quick_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileQuickCreateBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.profile_quick_btn_cancel;
            MaterialButton profileQuickBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (profileQuickBtnCancel == null) {
                break missingId;
            }

            id = R.id.profile_quick_btn_create;
            MaterialButton profileQuickBtnCreate = ViewBindings.findChildViewById(rootView, id);
            if (profileQuickBtnCreate == null) {
                break missingId;
            }

            id = R.id.profile_quick_field_birthdate;
            // Wrapped only for width. As with the others, a view of a different class under this
            // id throws ClassCastException on assignment instead of yielding null.
            TextInputEditText profileQuickFieldBirthdate =
                    ViewBindings.findChildViewById(rootView, id);
            if (profileQuickFieldBirthdate == null) {
                break missingId;
            }

            id = R.id.profile_quick_field_name;
            TextInputEditText profileQuickFieldName = ViewBindings.findChildViewById(rootView, id);
            if (profileQuickFieldName == null) {
                break missingId;
            }

            return new DialogProfileQuickCreateBinding((LinearLayout) rootView,
                    profileQuickBtnCancel, profileQuickBtnCreate, profileQuickFieldBirthdate,
                    profileQuickFieldName);
        }
        // If only the birthdate field were absent, the first two lookups pass and id is left at
        // profile_quick_field_birthdate, whose full package:id/ name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
