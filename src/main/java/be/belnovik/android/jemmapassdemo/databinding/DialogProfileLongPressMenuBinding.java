/*
 * Holds typed references to the views of the dialog_profile_long_press_menu layout, so callers use
 * fields instead of their own id lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up seven child views by id in a fixed order and, only when every one is found, wraps
 * them with the root in an instance whose fields never change. A lookup that finds nothing ends in
 * a NullPointerException naming that id, so no partly filled binding is returned.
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

/**
 * ViewBinding for {@code R.layout.dialog_profile_long_press_menu}.
 */
public final class DialogProfileLongPressMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The activate, delete, edit and export entries are typed as LinearLayout, not as buttons, so
     * any click listener set through these fields covers the whole row.
     */
    @NonNull
    public final LinearLayout profileLpmActivate;

    @NonNull
    public final LinearLayout profileLpmDelete;

    @NonNull
    public final LinearLayout profileLpmEdit;

    @NonNull
    public final TextView profileLpmEmoji;

    @NonNull
    public final LinearLayout profileLpmExport;

    @NonNull
    public final TextView profileLpmMeta;

    @NonNull
    public final TextView profileLpmName;

    private DialogProfileLongPressMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout profileLpmActivate, @NonNull LinearLayout profileLpmDelete,
            @NonNull LinearLayout profileLpmEdit, @NonNull TextView profileLpmEmoji,
            @NonNull LinearLayout profileLpmExport, @NonNull TextView profileLpmMeta,
            @NonNull TextView profileLpmName) {
        this.rootView = rootView;
        this.profileLpmActivate = profileLpmActivate;
        this.profileLpmDelete = profileLpmDelete;
        this.profileLpmEdit = profileLpmEdit;
        this.profileLpmEmoji = profileLpmEmoji;
        this.profileLpmExport = profileLpmExport;
        this.profileLpmMeta = profileLpmMeta;
        this.profileLpmName = profileLpmName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileLongPressMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileLongPressMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes in only so LayoutInflater can create layout params that fit it.
        // Attaching is done by addView below, because inflating with attach set to true would
        // return the parent rather than the layout's own root.
        View root = inflater.inflate(R.layout.dialog_profile_long_press_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileLongPressMenuBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed, which the message below names.
        int id;
        // Each lookup breaks out on its first null, so reaching the return means all seven were
        // found. If both the edit and name views are absent, edit is reported because it is
        // checked first.
        missingId: {
            id = R.id.profile_lpm_activate;
            // findChildViewById returns null when no view beneath rootView has the id. Its result
            // is cast by this assignment, so a view of another class under the id throws
            // ClassCastException rather than breaking out.
            LinearLayout profileLpmActivate = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmActivate == null) {
                break missingId;
            }

            id = R.id.profile_lpm_delete;
            LinearLayout profileLpmDelete = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmDelete == null) {
                break missingId;
            }

            id = R.id.profile_lpm_edit;
            LinearLayout profileLpmEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmEdit == null) {
                break missingId;
            }

            id = R.id.profile_lpm_emoji;
            TextView profileLpmEmoji = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmEmoji == null) {
                break missingId;
            }

            id = R.id.profile_lpm_export;
            LinearLayout profileLpmExport = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmExport == null) {
                break missingId;
            }

            id = R.id.profile_lpm_meta;
            TextView profileLpmMeta = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmMeta == null) {
                break missingId;
            }

            id = R.id.profile_lpm_name;
            TextView profileLpmName = ViewBindings.findChildViewById(rootView, id);
            if (profileLpmName == null) {
                break missingId;
            }

            // This cast throws ClassCastException when rootView is not a LinearLayout, even if all
            // seven children were found.
            return new DialogProfileLongPressMenuBinding((LinearLayout) rootView,
                    profileLpmActivate, profileLpmDelete, profileLpmEdit, profileLpmEmoji,
                    profileLpmExport, profileLpmMeta, profileLpmName);
        }
        // getResourceName gives "package:type/entry". A missing delete row reports "Missing
        // required view with ID: be.belnovik.android.jemmapassdemo:id/profile_lpm_delete".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
