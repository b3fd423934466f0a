/*
 * Binds the home screen layout into final fields: app bar, toolbar, profile spinner, add-profile
 * button, SOS extended floating action button and the pillars list. inflate builds the view tree
 * and hands its root to bind. bind checks the six IDs in a fixed order and constructs the instance
 * only when all are found. The first ID it cannot find aborts binding with a NullPointerException
 * that carries its resource name.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ImageButton homeBtnAddProfile;

  @NonNull
  public final ExtendedFloatingActionButton homeFabSos;

  @NonNull
  public final RecyclerView homePillarsRecycler;

  @NonNull
  public final Spinner homeProfileSpinner;

  @NonNull
  public final MaterialToolbar homeToolbar;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout homeAppbar, @NonNull ImageButton homeBtnAddProfile,
      @NonNull ExtendedFloatingActionButton homeFabSos,
      @NonNull RecyclerView homePillarsRecycler, @NonNull Spinner homeProfileSpinner,
      @NonNull MaterialToolbar homeToolbar) {
    this.rootView = rootView;
    this.homeAppbar = homeAppbar;
    this.homeBtnAddProfile = homeBtnAddProfile;
    this.homeFabSos = homeFabSos;
    this.homePillarsRecycler = homePillarsRecycler;
    this.homeProfileSpinner = homeProfileSpinner;
    this.homeToolbar = homeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root gets no container layout params and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root and never
    // the parent. Attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order only decides which ID an error reports. For example, with both home_appbar
    // and home_toolbar absent, the message names home_appbar because it is checked first.
    missingId: {
      id = R.id.home_appbar;
      AppBarLayout homeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.home_btn_add_profile;
      ImageButton homeBtnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnAddProfile == null) {
        break missingId;
      }

      id = R.id.home_fab_sos;
      ExtendedFloatingActionButton homeFabSos = ViewBindings.findChildViewById(rootView, id);
      if (homeFabSos == null) {
        break missingId;
      }

      id = R.id.home_pillars_recycler;
      RecyclerView homePillarsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homePillarsRecycler == null) {
        break missingId;
      }

      id = R.id.home_profile_spinner;
      Spinner homeProfileSpinner = ViewBindings.findChildViewById(rootView, id);
      if (homeProfileSpinner == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      MaterialToolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. A root of another type passes every ID check and
      // then fails this cast with ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, homeAppbar, homeBtnAddProfile,
          homeFabSos, homePillarsRecycler, homeProfileSpinner, homeToolbar);
    }
    // Only the first ID not found is reported, even when later ones would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
