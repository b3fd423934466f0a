/*
 * Binds the medication editing screen into final fields. These cover a count label, an empty-state
 * container with its text, the add button, a hero bar, the medication list and a back button.
 * inflate builds the layout and passes its root to bind. bind checks the seven IDs in a fixed
 * order and constructs the instance only if every one is found. Otherwise it throws a
 * NullPointerException naming the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMedicationsEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView medicationsCount;

  /**
   * The empty-state container and its text are separate required fields. Both views must exist in
   * the layout whether or not they are visible, since lookup by ID ignores visibility.
   */
  @NonNull
  public final LinearLayout medicationsEmptyState;

  @NonNull
  public final TextView medicationsEmptyText;

  @NonNull
  public final FloatingActionButton medicationsFabAdd;

  @NonNull
  public final LinearLayout medicationsHeroBar;

  @NonNull
  public final RecyclerView medicationsRecycler;

  @NonNull
  public final ImageButton medicationsToolbarBack;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. As a result, none
   * of these fields is ever null.
   */
  private FragmentMedicationsEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView medicationsCount, @NonNull LinearLayout medicationsEmptyState,
      @NonNull TextView medicationsEmptyText, @NonNull FloatingActionButton medicationsFabAdd,
      @NonNull LinearLayout medicationsHeroBar, @NonNull RecyclerView medicationsRecycler,
      @NonNull ImageButton medicationsToolbarBack) {
    this.rootView = rootView;
    this.medicationsCount = medicationsCount;
    this.medicationsEmptyState = medicationsEmptyState;
    this.medicationsEmptyText = medicationsEmptyText;
    this.medicationsFabAdd = medicationsFabAdd;
    this.medicationsHeroBar = medicationsHeroBar;
    this.medicationsRecycler = medicationsRecycler;
    this.medicationsToolbarBack = medicationsToolbarBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the layout root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. Attaching happens afterwards and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medications_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationsEditBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block to the throw, with id left at the ID that
    // failed. The order here decides which ID is reported when several are absent.
    missingId: {
      id = R.id.medications_count;
      TextView medicationsCount = ViewBindings.findChildViewById(rootView, id);
      if (medicationsCount == null) {
        break missingId;
      }

      id = R.id.medications_empty_state;
      LinearLayout medicationsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (medicationsEmptyState == null) {
        break missingId;
      }

      id = R.id.medications_empty_text;
      TextView medicationsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (medicationsEmptyText == null) {
        break missingId;
      }

      id = R.id.medications_fab_add;
      FloatingActionButton medicationsFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (medicationsFabAdd == null) {
        break missingId;
      }

      id = R.id.medications_hero_bar;
      LinearLayout medicationsHeroBar = ViewBindings.findChildViewById(rootView, id);
      if (medicationsHeroBar == null) {
        break missingId;
      }

      id = R.id.medications_recycler;
      RecyclerView medicationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (medicationsRecycler == null) {
        break missingId;
      }

      id = R.id.medications_toolbar_back;
      ImageButton medicationsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (medicationsToolbarBack == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all IDs
      // are found.
      return new FragmentMedicationsEditBinding((CoordinatorLayout) rootView, medicationsCount,
          medicationsEmptyState, medicationsEmptyText, medicationsFabAdd, medicationsHeroBar,
          medicationsRecycler, medicationsToolbarBack);
    }
    // For example, if only medications_hero_bar is absent, the five earlier lookups succeed. The
    // message then ends with a resource name of the form package:id/medications_hero_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
