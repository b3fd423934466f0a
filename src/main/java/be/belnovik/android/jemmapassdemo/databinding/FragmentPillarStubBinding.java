/*
 * Binds the fragment_pillar_stub layout to a CoordinatorLayout root plus a MaterialButton, a
 * RecyclerView, four TextViews, a ChipGroup and a MaterialToolbar, each held in a final field.
 * inflate builds the tree and passes it to bind, and bind can also be called on an existing tree.
 * bind resolves every id once, in a fixed order, and the first id it cannot find ends the call
 * with an error naming that resource.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class FragmentPillarStubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton stubBtnProduction;

  @NonNull
  public final RecyclerView stubFieldsRecycler;

  @NonNull
  public final TextView stubHeroDescription;

  @NonNull
  public final TextView stubHeroEmoji;

  @NonNull
  public final TextView stubHeroIpsType;

  @NonNull
  public final TextView stubHeroTitle;

  @NonNull
  public final ChipGroup stubKbChips;

  @NonNull
  public final MaterialToolbar stubToolbar;

  /**
   * Four parameters share the TextView type, so swapping two of them in the call from bind still
   * compiles but points a stubHero field at the wrong view.
   */
  private FragmentPillarStubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton stubBtnProduction, @NonNull RecyclerView stubFieldsRecycler,
      @NonNull TextView stubHeroDescription, @NonNull TextView stubHeroEmoji,
      @NonNull TextView stubHeroIpsType, @NonNull TextView stubHeroTitle,
      @NonNull ChipGroup stubKbChips, @NonNull MaterialToolbar stubToolbar) {
    this.rootView = rootView;
    this.stubBtnProduction = stubBtnProduction;
    this.stubFieldsRecycler = stubFieldsRecycler;
    this.stubHeroDescription = stubHeroDescription;
    this.stubHeroEmoji = stubHeroEmoji;
    this.stubHeroIpsType = stubHeroIpsType;
    this.stubHeroTitle = stubHeroTitle;
    this.stubKbChips = stubKbChips;
    this.stubToolbar = stubToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillarStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillarStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only supplies
    // LayoutParams; addView then attaches the view, and if bind fails afterwards the view stays
    // attached.
    View root = inflater.inflate(R.layout.fragment_pillar_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillarStubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.stub_btn_production;
      // findChildViewById searches only the root's descendants and returns null for an absent id,
      // which the break turns into the error below.
      MaterialButton stubBtnProduction = ViewBindings.findChildViewById(rootView, id);
      if (stubBtnProduction == null) {
        break missingId;
      }

      id = R.id.stub_fields_recycler;
      // The generic result is cast to RecyclerView at this assignment, so a view of another class
      // carrying this id throws ClassCastException here rather than breaking out.
      RecyclerView stubFieldsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stubFieldsRecycler == null) {
        break missingId;
      }

      id = R.id.stub_hero_description;
      TextView stubHeroDescription = ViewBindings.findChildViewById(rootView, id);
      if (stubHeroDescription == null) {
        break missingId;
      }

      id = R.id.stub_hero_emoji;
      TextView stubHeroEmoji = ViewBindings.findChildViewById(rootView, id);
      if (stubHeroEmoji == null) {
        break missingId;
      }

      id = R.id.stub_hero_ips_type;
      TextView stubHeroIpsType = ViewBindings.findChildViewById(rootView, id);
      if (stubHeroIpsType == null) {
        break missingId;
      }

      id = R.id.stub_hero_title;
      TextView stubHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubHeroTitle == null) {
        break missingId;
      }

      id = R.id.stub_kb_chips;
      ChipGroup stubKbChips = ViewBindings.findChildViewById(rootView, id);
      if (stubKbChips == null) {
        break missingId;
      }

      id = R.id.stub_toolbar;
      MaterialToolbar stubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stubToolbar == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; a root that is not a CoordinatorLayout
      // throws ClassCastException instead of the missing-view message.
      return new FragmentPillarStubBinding((CoordinatorLayout) rootView, stubBtnProduction,
          stubFieldsRecycler, stubHeroDescription, stubHeroEmoji, stubHeroIpsType, stubHeroTitle,
          stubKbChips, stubToolbar);
    }
    // This line is reached only by a break, so id still holds the lookup that returned null; when
    // several views are absent, the earliest in the order above is named, for example
    // stub_btn_production before stub_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
