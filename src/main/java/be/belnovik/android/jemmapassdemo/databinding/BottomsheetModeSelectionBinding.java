/*
 * Binds the two LinearLayout cards, mode_card_rescuer and mode_card_sos, of the
 * bottomsheet_mode_selection layout, whose root is also a LinearLayout. inflate creates the tree
 * without attaching it, optionally adds it to parent, and hands it to bind. bind resolves the two
 * ids in order and throws with the missing id's name if either lookup fails.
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

public final class BottomsheetModeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeCardRescuer;

  @NonNull
  public final LinearLayout modeCardSos;

  private BottomsheetModeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeCardRescuer, @NonNull LinearLayout modeCardSos) {
    this.rootView = rootView;
    this.modeCardRescuer = modeCardRescuer;
    this.modeCardSos = modeCardSos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rescuer card is looked up before the SOS card, so when both are absent the error names
   * mode_card_rescuer.
   */
  @NonNull
  public static BottomsheetModeSelectionBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mode_card_rescuer;
      LinearLayout modeCardRescuer = ViewBindings.findChildViewById(rootView, id);
      if (modeCardRescuer == null) {
        break missingId;
      }

      id = R.id.mode_card_sos;
      LinearLayout modeCardSos = ViewBindings.findChildViewById(rootView, id);
      if (modeCardSos == null) {
        break missingId;
      }

      // Both cards are bound as plain LinearLayouts rather than buttons; this binding sets no
      // listeners on them.
      return new BottomsheetModeSelectionBinding((LinearLayout) rootView, modeCardRescuer,
          modeCardSos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
