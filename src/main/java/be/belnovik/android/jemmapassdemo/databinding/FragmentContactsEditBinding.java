/*
 * Turns the fragment_contacts_edit layout into typed, final references to the contacts_count text,
 * an empty-state container and its text, an add button, the contactsHeroBar container, a list and
 * a back button. inflate builds the tree and delegates to bind. bind checks seven IDs in order,
 * casts the root to CoordinatorLayout and hands the views to the private constructor. The first
 * absent ID ends binding with a NullPointerException naming it.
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

public final class FragmentContactsEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView contactsCount;

  @NonNull
  public final LinearLayout contactsEmptyState;

  @NonNull
  public final TextView contactsEmptyText;

  /**
   * A FloatingActionButton here, not the extended button that FragmentContactsBinding reads under
   * the same ID, so a view from one layout fails the cast in the other's bind.
   */
  @NonNull
  public final FloatingActionButton contactsFabAdd;

  @NonNull
  public final LinearLayout contactsHeroBar;

  @NonNull
  public final RecyclerView contactsRecycler;

  /**
   * Unlike FragmentContactsBinding, this binding has no toolbar field; contacts_toolbar_back is
   * bound as an ImageButton.
   */
  @NonNull
  public final ImageButton contactsToolbarBack;

  /**
   * Two TextView and two LinearLayout parameters share types. Swapping contactsCount with
   * contactsEmptyText, or the empty state with the hero bar, in bind's call would compile and bind
   * the wrong views.
   */
  private FragmentContactsEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView contactsCount, @NonNull LinearLayout contactsEmptyState,
      @NonNull TextView contactsEmptyText, @NonNull FloatingActionButton contactsFabAdd,
      @NonNull LinearLayout contactsHeroBar, @NonNull RecyclerView contactsRecycler,
      @NonNull ImageButton contactsToolbarBack) {
    this.rootView = rootView;
    this.contactsCount = contactsCount;
    this.contactsEmptyState = contactsEmptyState;
    this.contactsEmptyText = contactsEmptyText;
    this.contactsFabAdd = contactsFabAdd;
    this.contactsHeroBar = contactsHeroBar;
    this.contactsRecycler = contactsRecycler;
    this.contactsToolbarBack = contactsToolbarBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_edit, parent, false);
    // Attaching happens only after inflation and needs a non-null parent; bind then runs on the
    // already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order decides the report: with both contacts_count and contacts_recycler absent,
      // contacts_count is named because it is tried first.
      id = R.id.contacts_count;
      TextView contactsCount = ViewBindings.findChildViewById(rootView, id);
      if (contactsCount == null) {
        break missingId;
      }

      id = R.id.contacts_empty_state;
      LinearLayout contactsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmptyState == null) {
        break missingId;
      }

      id = R.id.contacts_empty_text;
      TextView contactsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmptyText == null) {
        break missingId;
      }

      id = R.id.contacts_fab_add;
      FloatingActionButton contactsFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (contactsFabAdd == null) {
        break missingId;
      }

      id = R.id.contacts_hero_bar;
      LinearLayout contactsHeroBar = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeroBar == null) {
        break missingId;
      }

      id = R.id.contacts_recycler;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_toolbar_back;
      ImageButton contactsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (contactsToolbarBack == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another class fails with ClassCastException only
      // after all seven children were found.
      return new FragmentContactsEditBinding((CoordinatorLayout) rootView, contactsCount,
          contactsEmptyState, contactsEmptyText, contactsFabAdd, contactsHeroBar, contactsRecycler,
          contactsToolbarBack);
    }
    // For example, "be.belnovik.android.jemmapassdemo:id/contacts_toolbar_back" when the back button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
