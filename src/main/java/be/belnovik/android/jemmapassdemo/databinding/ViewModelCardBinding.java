/*
 * Holds typed references to the views inside a card layout whose root is a MaterialCardView, so
 * callers read nine fields instead of searching the tree. Both inflate overloads build the tree
 * and pass it to bind. bind finds each child once by id and stops at the first absent one. A
 * successful bind returns a holder whose fields are final and never change.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from inflate or bind, after every child view
 * has been found.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ViewModelCardBinding implements ViewBinding {
  // Typed as the card class so that getRoot callers can use card methods without a cast.
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView modelCardBackend;

  @NonNull
  public final MaterialButton modelCardBtnAction;

  @NonNull
  public final MaterialButton modelCardBtnDelete;

  @NonNull
  public final TextView modelCardCapabilities;

  @NonNull
  public final TextView modelCardEmoji;

  @NonNull
  public final TextView modelCardName;

  @NonNull
  public final ProgressBar modelCardProgress;

  @NonNull
  public final TextView modelCardSize;

  @NonNull
  public final TextView modelCardStatus;

  // Stores the references exactly as given and does no checks of its own; bind has already
  // rejected any missing view before calling it.
  private ViewModelCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView modelCardBackend, @NonNull MaterialButton modelCardBtnAction,
      @NonNull MaterialButton modelCardBtnDelete, @NonNull TextView modelCardCapabilities,
      @NonNull TextView modelCardEmoji, @NonNull TextView modelCardName,
      @NonNull ProgressBar modelCardProgress, @NonNull TextView modelCardSize,
      @NonNull TextView modelCardStatus) {
    this.rootView = rootView;
    this.modelCardBackend = modelCardBackend;
    this.modelCardBtnAction = modelCardBtnAction;
    this.modelCardBtnDelete = modelCardBtnDelete;
    this.modelCardCapabilities = modelCardCapabilities;
    this.modelCardEmoji = modelCardEmoji;
    this.modelCardName = modelCardName;
    this.modelCardProgress = modelCardProgress;
    this.modelCardSize = modelCardSize;
    this.modelCardStatus = modelCardStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML get no LayoutParams, and the
    // card stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built by it; attaching here is
    // always false, so inflate returns the card itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_model_card, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModelCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id, so after a break the id names the view that failed. If
    // model_card_name is absent, the five earlier lookups have already succeeded, the later three
    // never run, and id holds R.id.model_card_name.
    missingId: {
      id = R.id.model_card_backend;
      TextView modelCardBackend = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBackend == null) {
        break missingId;
      }

      id = R.id.model_card_btn_action;
      MaterialButton modelCardBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBtnAction == null) {
        break missingId;
      }

      id = R.id.model_card_btn_delete;
      MaterialButton modelCardBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (modelCardBtnDelete == null) {
        break missingId;
      }

      id = R.id.model_card_capabilities;
      TextView modelCardCapabilities = ViewBindings.findChildViewById(rootView, id);
      if (modelCardCapabilities == null) {
        break missingId;
      }

      id = R.id.model_card_emoji;
      TextView modelCardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (modelCardEmoji == null) {
        break missingId;
      }

      id = R.id.model_card_name;
      TextView modelCardName = ViewBindings.findChildViewById(rootView, id);
      if (modelCardName == null) {
        break missingId;
      }

      id = R.id.model_card_progress;
      ProgressBar modelCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (modelCardProgress == null) {
        break missingId;
      }

      id = R.id.model_card_size;
      TextView modelCardSize = ViewBindings.findChildViewById(rootView, id);
      if (modelCardSize == null) {
        break missingId;
      }

      id = R.id.model_card_status;
      TextView modelCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (modelCardStatus == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, and throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ViewModelCardBinding((MaterialCardView) rootView, modelCardBackend, modelCardBtnAction, modelCardBtnDelete, modelCardCapabilities, modelCardEmoji, modelCardName, modelCardProgress, modelCardSize, modelCardStatus);
    }
    // getResourceName yields a package:id/entry string, so a failed last lookup produces a message
    // ending in id/model_card_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
