/*
 * Binds the three cards of the profile creation choice dialog layout to typed fields under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds the three
 * cards in order and throws for the first missing one, so only a complete binding is ever
 * returned.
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

import com.google.android.material.card.MaterialCardView;

/**
 * View Binding class for dialog_profile_create_choice.xml.
 *
 * Use {@link DialogProfileCreateChoiceBinding#getRoot()} to get the root view of this layout.
 *
 * <p>To get instances of this class, use {@link #inflate} or {@link #bind} instead.
 */
public final class DialogProfileCreateChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView profileCreateCardPersonas;

  @NonNull
  public final MaterialCardView profileCreateCardQr;

  @NonNull
  public final MaterialCardView profileCreateCardWizard;

  /**
   * Private, reached only through bind after all three cards were found non-null.
   */
  private DialogProfileCreateChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView profileCreateCardPersonas,
      @NonNull MaterialCardView profileCreateCardQr,
      @NonNull MaterialCardView profileCreateCardWizard) {
    this.rootView = rootView;
    this.profileCreateCardPersonas = profileCreateCardPersonas;
    this.profileCreateCardQr = profileCreateCardQr;
    this.profileCreateCardWizard = profileCreateCardWizard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileCreateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileCreateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; a requested attach goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_profile_create_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileCreateChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing card breaks out of this labeled block with id still set to that card's id, which
    // skips the constructor.
    missingId: {
      id = R.id.profile_create_card_personas;
      MaterialCardView profileCreateCardPersonas = ViewBindings.findChildViewById(rootView, id);
      if (profileCreateCardPersonas == null) {
        break missingId;
      }

      id = R.id.profile_create_card_qr;
      MaterialCardView profileCreateCardQr = ViewBindings.findChildViewById(rootView, id);
      if (profileCreateCardQr == null) {
        break missingId;
      }

      id = R.id.profile_create_card_wizard;
      MaterialCardView profileCreateCardWizard = ViewBindings.findChildViewById(rootView, id);
      if (profileCreateCardWizard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogProfileCreateChoiceBinding((LinearLayout) rootView,
          profileCreateCardPersonas, profileCreateCardQr, profileCreateCardWizard);
    }
    // Example: if profile_create_card_qr is missing, the personas card was already found, id holds
    // R.id.profile_create_card_qr, and the wizard card is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
