/*
 * View binding for the activity_main layout: inflate() builds the view tree and bind() looks up
 * the bottom navigation bar and fragment container by ID, throwing if either is absent. The root
 * CoordinatorLayout is exposed both through getRoot() and as the mainRoot field.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNav;

  public final CoordinatorLayout mainRoot;

  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNav, CoordinatorLayout mainRoot,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.mainRoot = mainRoot;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only on request; a null parent
    // with attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Any missing view breaks out of this labeled block to one error path, where id still holds
    // the ID whose lookup failed.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view whose root is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout mainRoot = (CoordinatorLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNav, mainRoot,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
