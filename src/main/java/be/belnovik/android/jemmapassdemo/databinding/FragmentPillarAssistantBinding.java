/*
 * Binds the fragment_pillar_assistant layout to a CoordinatorLayout root plus three
 * MaterialButtons, three TextViews and a MaterialToolbar, each held in a final field. Either
 * inflate creates the tree and hands it to bind, or bind is called on a tree that already exists.
 * Both paths resolve every id once, so later code reads fields instead of searching the view
 * hierarchy.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentPillarAssistantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton pillarAssistantBtnScan;

  @NonNull
  public final MaterialButton pillarAssistantBtnText;

  @NonNull
  public final MaterialButton pillarAssistantBtnVoice;

  @NonNull
  public final TextView pillarAssistantEmoji;

  @NonNull
  public final TextView pillarAssistantPitch;

  @NonNull
  public final TextView pillarAssistantPitchSub;

  @NonNull
  public final MaterialToolbar pillarAssistantToolbar;

  /**
   * Arguments are positional, and three of them share the MaterialButton type and three the
   * TextView type, so swapping two of the same type in the call from bind still compiles but ties
   * a field to the wrong view.
   */
  private FragmentPillarAssistantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton pillarAssistantBtnScan, @NonNull MaterialButton pillarAssistantBtnText,
      @NonNull MaterialButton pillarAssistantBtnVoice, @NonNull TextView pillarAssistantEmoji,
      @NonNull TextView pillarAssistantPitch, @NonNull TextView pillarAssistantPitchSub,
      @NonNull MaterialToolbar pillarAssistantToolbar) {
    this.rootView = rootView;
    this.pillarAssistantBtnScan = pillarAssistantBtnScan;
    this.pillarAssistantBtnText = pillarAssistantBtnText;
    this.pillarAssistantBtnVoice = pillarAssistantBtnVoice;
    this.pillarAssistantEmoji = pillarAssistantEmoji;
    this.pillarAssistantPitch = pillarAssistantPitch;
    this.pillarAssistantPitchSub = pillarAssistantPitchSub;
    this.pillarAssistantToolbar = pillarAssistantToolbar;
  }

  /**
   * Narrows ViewBinding.getRoot from View to CoordinatorLayout, which holds because bind casts the
   * root before constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no LayoutParams from the root's layout_* attributes.
   */
  @NonNull
  public static FragmentPillarAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillarAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type without attaching; addView then attaches, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_pillar_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the view already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPillarAssistantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both the scan button and
      // the toolbar were absent, the message would name pillar_assistant_btn_scan.
      id = R.id.pillar_assistant_btn_scan;
      MaterialButton pillarAssistantBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantBtnScan == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_btn_text;
      MaterialButton pillarAssistantBtnText = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantBtnText == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_btn_voice;
      MaterialButton pillarAssistantBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantBtnVoice == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_emoji;
      TextView pillarAssistantEmoji = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantEmoji == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_pitch;
      TextView pillarAssistantPitch = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantPitch == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_pitch_sub;
      TextView pillarAssistantPitchSub = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantPitchSub == null) {
        break missingId;
      }

      id = R.id.pillar_assistant_toolbar;
      MaterialToolbar pillarAssistantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pillarAssistantToolbar == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root of another class throws
      // ClassCastException instead of the missing-view message.
      return new FragmentPillarAssistantBinding((CoordinatorLayout) rootView,
          pillarAssistantBtnScan, pillarAssistantBtnText, pillarAssistantBtnVoice,
          pillarAssistantEmoji, pillarAssistantPitch, pillarAssistantPitchSub,
          pillarAssistantToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
