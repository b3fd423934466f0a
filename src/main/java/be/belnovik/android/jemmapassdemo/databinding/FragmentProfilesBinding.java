/*
 * Holds typed references to the views of the fragment_profiles layout so callers reach them
 * without their own lookups. Both inflate overloads end in bind. bind looks up each required child
 * by ID, stops at the first one that is absent, and otherwise builds an instance whose root is the
 * layout's CoordinatorLayout. Two children, the demo banner and the empty state, are wrapped in
 * their own binding classes, so their inner views are reached through those objects. Instances
 * hold nothing beyond these final references, so a new call to bind is needed whenever the view
 * tree is replaced.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentProfilesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout profilesAppbar;

  @NonNull
  public final ViewDemoNotReadyBannerBinding profilesDemoBanner;

  @NonNull
  public final ViewProfilesEmptyStateBinding profilesEmptyState;

  @NonNull
  public final NestedScrollView profilesEmptyStateScroll;

  @NonNull
  public final ExtendedFloatingActionButton profilesFabNew;

  @NonNull
  public final RecyclerView profilesRecycler;

  @NonNull
  public final MaterialToolbar profilesToolbar;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentProfilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout profilesAppbar, @NonNull ViewDemoNotReadyBannerBinding profilesDemoBanner,
      @NonNull ViewProfilesEmptyStateBinding profilesEmptyState,
      @NonNull NestedScrollView profilesEmptyStateScroll,
      @NonNull ExtendedFloatingActionButton profilesFabNew,
      @NonNull RecyclerView profilesRecycler, @NonNull MaterialToolbar profilesToolbar) {
    this.rootView = rootView;
    this.profilesAppbar = profilesAppbar;
    this.profilesDemoBanner = profilesDemoBanner;
    this.profilesEmptyState = profilesEmptyState;
    this.profilesEmptyStateScroll = profilesEmptyStateScroll;
    this.profilesFabNew = profilesFabNew;
    this.profilesRecycler = profilesRecycler;
    this.profilesToolbar = profilesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. The explicit addView below then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in alphabetical order of ID, so when several views are missing only the first in
    // that order is reported. For example, if the appbar is found but the demo banner is not, id
    // is left holding R.id.profiles_demo_banner.
    missingId: {
      id = R.id.profiles_appbar;
      AppBarLayout profilesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (profilesAppbar == null) {
        break missingId;
      }

      id = R.id.profiles_demo_banner;
      View profilesDemoBanner = ViewBindings.findChildViewById(rootView, id);
      if (profilesDemoBanner == null) {
        break missingId;
      }
      ViewDemoNotReadyBannerBinding binding_profilesDemoBanner = ViewDemoNotReadyBannerBinding.bind(profilesDemoBanner);

      id = R.id.profiles_empty_state;
      View profilesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (profilesEmptyState == null) {
        break missingId;
      }
      ViewProfilesEmptyStateBinding binding_profilesEmptyState = ViewProfilesEmptyStateBinding.bind(profilesEmptyState);

      id = R.id.profiles_empty_state_scroll;
      NestedScrollView profilesEmptyStateScroll = ViewBindings.findChildViewById(rootView, id);
      if (profilesEmptyStateScroll == null) {
        break missingId;
      }

      id = R.id.profiles_fab_new;
      ExtendedFloatingActionButton profilesFabNew = ViewBindings.findChildViewById(rootView, id);
      if (profilesFabNew == null) {
        break missingId;
      }

      id = R.id.profiles_recycler;
      RecyclerView profilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecycler == null) {
        break missingId;
      }

      id = R.id.profiles_toolbar;
      MaterialToolbar profilesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profilesToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new FragmentProfilesBinding((CoordinatorLayout) rootView, profilesAppbar,
          binding_profilesDemoBanner, binding_profilesEmptyState, profilesEmptyStateScroll,
          profilesFabNew, profilesRecycler, profilesToolbar);
    }
    // getResourceName returns the full package:type/entry form, for example ending in
    // id/profiles_toolbar, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
