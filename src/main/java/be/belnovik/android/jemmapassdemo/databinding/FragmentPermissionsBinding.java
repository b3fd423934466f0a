/*
 * Gives typed access to the permissions screen's two buttons, its texts, its mascot image and its
 * five permission cards, all built from the fragment_permissions layout. The inflate overloads
 * create the tree and pass its root to bind. bind looks up every required id in a fixed order,
 * wraps each card root in a ViewPermissionCardBinding, and only then calls the private
 * constructor. A missing id ends binding with a NullPointerException that names the first id not
 * found, so any instance returned has every field set.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the permissions screen. Each card is provided by the same
 * {@code view_permission_card.xml} layout, bound under a different id.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; bind casts it to CoordinatorLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These public fields are final, set once by the constructor, and non-null because bind creates
   * the object only after every lookup has succeeded.
   */
  @NonNull
  public final MaterialButton permissionsBtnContinue;

  @NonNull
  public final MaterialButton permissionsBtnGrantAll;

  /**
   * The card fields are nested bindings rather than views. Because all five share one type, each
   * card's inner views are reached through its own field, so permissionsCardCamera and
   * permissionsCardLocation address separate view subtrees.
   */
  @NonNull
  public final ViewPermissionCardBinding permissionsCardBluetooth;

  @NonNull
  public final ViewPermissionCardBinding permissionsCardCamera;

  @NonNull
  public final ViewPermissionCardBinding permissionsCardLocation;

  @NonNull
  public final ViewPermissionCardBinding permissionsCardMicrophone;

  @NonNull
  public final ViewPermissionCardBinding permissionsCardNotifications;

  @NonNull
  public final TextView permissionsIntro;

  @NonNull
  public final TextView permissionsMandatoryChip;

  @NonNull
  public final ImageView permissionsMascot;

  @NonNull
  public final TextView permissionsPrivacyNote;

  @NonNull
  public final TextView permissionsSummary;

  @NonNull
  public final TextView permissionsTitle;

  @NonNull
  public final TextView permissionsWhyLink;

  @NonNull
  public final TextView permissionsWhyText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind checks
   * every argument before calling it.
   */
  private FragmentPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton permissionsBtnContinue,
      @NonNull MaterialButton permissionsBtnGrantAll,
      @NonNull ViewPermissionCardBinding permissionsCardBluetooth,
      @NonNull ViewPermissionCardBinding permissionsCardCamera,
      @NonNull ViewPermissionCardBinding permissionsCardLocation,
      @NonNull ViewPermissionCardBinding permissionsCardMicrophone,
      @NonNull ViewPermissionCardBinding permissionsCardNotifications,
      @NonNull TextView permissionsIntro, @NonNull TextView permissionsMandatoryChip,
      @NonNull ImageView permissionsMascot, @NonNull TextView permissionsPrivacyNote,
      @NonNull TextView permissionsSummary, @NonNull TextView permissionsTitle,
      @NonNull TextView permissionsWhyLink, @NonNull TextView permissionsWhyText) {
    this.rootView = rootView;
    this.permissionsBtnContinue = permissionsBtnContinue;
    this.permissionsBtnGrantAll = permissionsBtnGrantAll;
    this.permissionsCardBluetooth = permissionsCardBluetooth;
    this.permissionsCardCamera = permissionsCardCamera;
    this.permissionsCardLocation = permissionsCardLocation;
    this.permissionsCardMicrophone = permissionsCardMicrophone;
    this.permissionsCardNotifications = permissionsCardNotifications;
    this.permissionsIntro = permissionsIntro;
    this.permissionsMandatoryChip = permissionsMandatoryChip;
    this.permissionsMascot = permissionsMascot;
    this.permissionsPrivacyNote = permissionsPrivacyNote;
    this.permissionsSummary = permissionsSummary;
    this.permissionsTitle = permissionsTitle;
    this.permissionsWhyLink = permissionsWhyLink;
    this.permissionsWhyText = permissionsWhyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind; every field refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params. attachToRoot stays false
    // so the returned view is the layout root, and the check below decides attachment.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup leaves through one failure path after this block. The block ends with a return,
    // so it exits early only through a break.
    missingId: {
      // Lookups stop at the first null in this order. If permissions_mascot and permissions_title
      // were both missing, the error would name permissions_mascot because its lookup comes first.
      id = R.id.permissions_btn_continue;
      MaterialButton permissionsBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (permissionsBtnContinue == null) {
        break missingId;
      }

      id = R.id.permissions_btn_grant_all;
      MaterialButton permissionsBtnGrantAll = ViewBindings.findChildViewById(rootView, id);
      if (permissionsBtnGrantAll == null) {
        break missingId;
      }

      id = R.id.permissions_card_bluetooth;
      // Each card is found as a plain View by its root id. That view is then given to
      // ViewPermissionCardBinding.bind to resolve the card's inner views.
      View permissionsCardBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCardBluetooth == null) {
        break missingId;
      }
      // The card is bound as soon as it is found. If a later lookup fails, the card bindings
      // already made are discarded along with everything else.
      ViewPermissionCardBinding binding_permissionsCardBluetooth = ViewPermissionCardBinding.bind(permissionsCardBluetooth);

      id = R.id.permissions_card_camera;
      View permissionsCardCamera = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCardCamera == null) {
        break missingId;
      }
      ViewPermissionCardBinding binding_permissionsCardCamera = ViewPermissionCardBinding.bind(permissionsCardCamera);

      id = R.id.permissions_card_location;
      View permissionsCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCardLocation == null) {
        break missingId;
      }
      ViewPermissionCardBinding binding_permissionsCardLocation = ViewPermissionCardBinding.bind(permissionsCardLocation);

      id = R.id.permissions_card_microphone;
      View permissionsCardMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCardMicrophone == null) {
        break missingId;
      }
      ViewPermissionCardBinding binding_permissionsCardMicrophone = ViewPermissionCardBinding.bind(permissionsCardMicrophone);

      id = R.id.permissions_card_notifications;
      View permissionsCardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCardNotifications == null) {
        break missingId;
      }
      ViewPermissionCardBinding binding_permissionsCardNotifications = ViewPermissionCardBinding.bind(permissionsCardNotifications);

      id = R.id.permissions_intro;
      TextView permissionsIntro = ViewBindings.findChildViewById(rootView, id);
      if (permissionsIntro == null) {
        break missingId;
      }

      id = R.id.permissions_mandatory_chip;
      TextView permissionsMandatoryChip = ViewBindings.findChildViewById(rootView, id);
      if (permissionsMandatoryChip == null) {
        break missingId;
      }

      id = R.id.permissions_mascot;
      ImageView permissionsMascot = ViewBindings.findChildViewById(rootView, id);
      if (permissionsMascot == null) {
        break missingId;
      }

      id = R.id.permissions_privacy_note;
      TextView permissionsPrivacyNote = ViewBindings.findChildViewById(rootView, id);
      if (permissionsPrivacyNote == null) {
        break missingId;
      }

      id = R.id.permissions_summary;
      TextView permissionsSummary = ViewBindings.findChildViewById(rootView, id);
      if (permissionsSummary == null) {
        break missingId;
      }

      id = R.id.permissions_title;
      TextView permissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTitle == null) {
        break missingId;
      }

      id = R.id.permissions_why_link;
      TextView permissionsWhyLink = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWhyLink == null) {
        break missingId;
      }

      id = R.id.permissions_why_text;
      TextView permissionsWhyText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWhyText == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups have succeeded. The cast requires the
      // layout root to be a CoordinatorLayout.
      return new FragmentPermissionsBinding((CoordinatorLayout) rootView, permissionsBtnContinue,
          permissionsBtnGrantAll, binding_permissionsCardBluetooth, binding_permissionsCardCamera,
          binding_permissionsCardLocation, binding_permissionsCardMicrophone,
          binding_permissionsCardNotifications, permissionsIntro, permissionsMandatoryChip,
          permissionsMascot, permissionsPrivacyNote, permissionsSummary, permissionsTitle,
          permissionsWhyLink, permissionsWhyText);
    }
    // getResourceName converts the integer id into its package:type/name form. The message then
    // reads like "Missing required view with ID: <package>:id/permissions_title" rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail when bind runs, not when a null
    // field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
