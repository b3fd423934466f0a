/*
 * Binds a card layout with a LinearLayout root and eighteen child views: sixteen TextViews, one
 * plain View and one nested LinearLayout. inflate builds the tree from item_victim_card and passes
 * it to bind. bind finds each child by id in declaration order and calls the private constructor
 * only once all eighteen are found, so no public field is ever null. Callers reach the views
 * through these final fields instead of repeated id lookups and place the card via getRoot.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

public final class ItemVictimCardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView victimChipDemo;

  @NonNull
  public final TextView victimChipLang;

  @NonNull
  public final TextView victimCounts;

  @NonNull
  public final TextView victimCritLabel;

  /**
   * Typed as plain View, so only View methods such as background or visibility are available
   * without a cast. bind accepts any view type under this id.
   */
  @NonNull
  public final View victimCritStrip;

  @NonNull
  public final TextView victimEmoji;

  @NonNull
  public final TextView victimMeta;

  @NonNull
  public final TextView victimName;

  @NonNull
  public final TextView victimRange;

  /**
   * The seven victimSaltBtn fields are declared as TextView, so bind accepts any TextView subclass
   * under their ids, and callers only see TextView methods.
   */
  @NonNull
  public final TextView victimSaltBtnCancelDcd;

  @NonNull
  public final TextView victimSaltBtnDcd;

  @NonNull
  public final TextView victimSaltBtnEvac;

  @NonNull
  public final TextView victimSaltBtnEval;

  @NonNull
  public final TextView victimSaltBtnHelp;

  @NonNull
  public final TextView victimSaltBtnStab;

  @NonNull
  public final TextView victimSaltBtnWait;

  /**
   * Bound as a LinearLayout, so the view under victim_salt_row must be one, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout victimSaltRow;

  @NonNull
  public final TextView victimSid;

  /**
   * Eighteen positional arguments, sixteen of them TextViews. Their order must match bind's call,
   * since swapping two TextViews compiles but binds the wrong views.
   */
  private ItemVictimCardBinding(@NonNull LinearLayout rootView, @NonNull TextView victimChipDemo,
      @NonNull TextView victimChipLang, @NonNull TextView victimCounts,
      @NonNull TextView victimCritLabel, @NonNull View victimCritStrip, @NonNull TextView victimEmoji,
      @NonNull TextView victimMeta, @NonNull TextView victimName, @NonNull TextView victimRange,
      @NonNull TextView victimSaltBtnCancelDcd, @NonNull TextView victimSaltBtnDcd,
      @NonNull TextView victimSaltBtnEvac, @NonNull TextView victimSaltBtnEval,
      @NonNull TextView victimSaltBtnHelp, @NonNull TextView victimSaltBtnStab,
      @NonNull TextView victimSaltBtnWait, @NonNull LinearLayout victimSaltRow,
      @NonNull TextView victimSid) {
    this.rootView = rootView;
    this.victimChipDemo = victimChipDemo;
    this.victimChipLang = victimChipLang;
    this.victimCounts = victimCounts;
    this.victimCritLabel = victimCritLabel;
    this.victimCritStrip = victimCritStrip;
    this.victimEmoji = victimEmoji;
    this.victimMeta = victimMeta;
    this.victimName = victimName;
    this.victimRange = victimRange;
    this.victimSaltBtnCancelDcd = victimSaltBtnCancelDcd;
    this.victimSaltBtnDcd = victimSaltBtnDcd;
    this.victimSaltBtnEvac = victimSaltBtnEvac;
    this.victimSaltBtnEval = victimSaltBtnEval;
    this.victimSaltBtnHelp = victimSaltBtnHelp;
    this.victimSaltBtnStab = victimSaltBtnStab;
    this.victimSaltBtnWait = victimSaltBtnWait;
    this.victimSaltRow = victimSaltRow;
    this.victimSid = victimSid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVictimCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVictimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the card itself, and parent only shapes layout params.
    // Attaching happens below and throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_victim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVictimCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.victim_chip_demo;
      TextView victimChipDemo = ViewBindings.findChildViewById(rootView, id);
      if (victimChipDemo == null) {
        break missingId;
      }

      id = R.id.victim_chip_lang;
      TextView victimChipLang = ViewBindings.findChildViewById(rootView, id);
      if (victimChipLang == null) {
        break missingId;
      }

      id = R.id.victim_counts;
      TextView victimCounts = ViewBindings.findChildViewById(rootView, id);
      if (victimCounts == null) {
        break missingId;
      }

      id = R.id.victim_crit_label;
      TextView victimCritLabel = ViewBindings.findChildViewById(rootView, id);
      if (victimCritLabel == null) {
        break missingId;
      }

      id = R.id.victim_crit_strip;
      // Looked up as View, so this check fails only when no view carries the id, never because of
      // the view's type.
      View victimCritStrip = ViewBindings.findChildViewById(rootView, id);
      if (victimCritStrip == null) {
        break missingId;
      }

      id = R.id.victim_emoji;
      TextView victimEmoji = ViewBindings.findChildViewById(rootView, id);
      if (victimEmoji == null) {
        break missingId;
      }

      id = R.id.victim_meta;
      TextView victimMeta = ViewBindings.findChildViewById(rootView, id);
      if (victimMeta == null) {
        break missingId;
      }

      id = R.id.victim_name;
      TextView victimName = ViewBindings.findChildViewById(rootView, id);
      if (victimName == null) {
        break missingId;
      }

      id = R.id.victim_range;
      TextView victimRange = ViewBindings.findChildViewById(rootView, id);
      if (victimRange == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_cancel_dcd;
      TextView victimSaltBtnCancelDcd = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnCancelDcd == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_dcd;
      TextView victimSaltBtnDcd = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnDcd == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_evac;
      TextView victimSaltBtnEvac = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnEvac == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_eval;
      TextView victimSaltBtnEval = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnEval == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_help;
      TextView victimSaltBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnHelp == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_stab;
      TextView victimSaltBtnStab = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnStab == null) {
        break missingId;
      }

      id = R.id.victim_salt_btn_wait;
      TextView victimSaltBtnWait = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltBtnWait == null) {
        break missingId;
      }

      id = R.id.victim_salt_row;
      // The generic lookup casts to LinearLayout at this assignment, so a different view type here
      // throws ClassCastException rather than breaking out.
      LinearLayout victimSaltRow = ViewBindings.findChildViewById(rootView, id);
      if (victimSaltRow == null) {
        break missingId;
      }

      id = R.id.victim_sid;
      TextView victimSid = ViewBindings.findChildViewById(rootView, id);
      if (victimSid == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ItemVictimCardBinding((LinearLayout) rootView, victimChipDemo, victimChipLang,
          victimCounts, victimCritLabel, victimCritStrip, victimEmoji, victimMeta, victimName,
          victimRange, victimSaltBtnCancelDcd, victimSaltBtnDcd, victimSaltBtnEvac,
          victimSaltBtnEval, victimSaltBtnHelp, victimSaltBtnStab, victimSaltBtnWait, victimSaltRow,
          victimSid);
    }
    // id is the first lookup that returned null. With victim_meta and victim_sid both missing,
    // meta is checked first, so the message ends in id/victim_meta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
