/*
 * Turns the fragment_contacts layout into typed, final references to an empty-state container, an
 * extended add button, a list and a toolbar. inflate builds the tree and delegates to bind. bind
 * checks four IDs in order, casts the root to CoordinatorLayout and passes the views to the
 * private constructor. The first absent ID ends binding with a NullPointerException naming it.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contactsEmptyState;

  /**
   * Typed ExtendedFloatingActionButton, while FragmentContactsEditBinding reads the same
   * contacts_fab_add ID as a FloatingActionButton, so each binding depends on its own layout's
   * widget class.
   */
  @NonNull
  public final ExtendedFloatingActionButton contactsFabAdd;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final MaterialToolbar contactsToolbar;

  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contactsEmptyState,
      @NonNull ExtendedFloatingActionButton contactsFabAdd,
      @NonNull RecyclerView contactsRecycler, @NonNull MaterialToolbar contactsToolbar) {
    this.rootView = rootView;
    this.contactsEmptyState = contactsEmptyState;
    this.contactsFabAdd = contactsFabAdd;
    this.contactsRecycler = contactsRecycler;
    this.contactsToolbar = contactsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // A true flag requires a non-null parent; the root is added there before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checked first, so contacts_empty_state is the one reported whenever it is absent, whatever
      // the state of the other three.
      id = R.id.contacts_empty_state;
      LinearLayout contactsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmptyState == null) {
        break missingId;
      }

      id = R.id.contacts_fab_add;
      // Assigning the generic lookup's result casts it, so a plain FloatingActionButton under this
      // ID throws ClassCastException here rather than being reported as missing.
      ExtendedFloatingActionButton contactsFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (contactsFabAdd == null) {
        break missingId;
      }

      id = R.id.contacts_recycler;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_toolbar;
      MaterialToolbar contactsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactsToolbar == null) {
        break missingId;
      }

      return new FragmentContactsBinding((CoordinatorLayout) rootView, contactsEmptyState,
          contactsFabAdd, contactsRecycler, contactsToolbar);
    }
    // For example, "be.belnovik.android.jemmapassdemo:id/contacts_recycler" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
