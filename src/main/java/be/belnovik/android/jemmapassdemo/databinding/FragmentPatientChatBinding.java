/*
 * Binds the patient chat screen's ten views into final fields under a CoordinatorLayout root. They
 * include a draft card with given-name, gender and birth-date labels; a live transcript and a
 * status label; a mic button; the message list; the input row; and the toolbar. Both inflate
 * overloads build the layout and hand its root to bind. bind looks the IDs up one after another in
 * a fixed order and creates the instance only when all ten are found. The first ID it cannot find
 * raises a NullPointerException naming that resource.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentPatientChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The three draft label fields and the draft card are independent required lookups. Each one
   * must exist in the layout on its own, whatever their nesting.
   */
  @NonNull
  public final TextView patientChatDraftBirthDate;

  @NonNull
  public final CardView patientChatDraftCard;

  @NonNull
  public final TextView patientChatDraftGender;

  @NonNull
  public final TextView patientChatDraftGivenName;

  @NonNull
  public final LinearLayout patientChatInputRow;

  @NonNull
  public final MaterialButton patientChatMicButton;

  @NonNull
  public final RecyclerView patientChatRecycler;

  @NonNull
  public final TextView patientChatStatusLabel;

  @NonNull
  public final MaterialToolbar patientChatToolbar;

  @NonNull
  public final TextView patientChatTranscriptLive;

  /**
   * Reachable only through bind, which passes every view only after its lookup returned non-null.
   * A binding therefore never holds a null view.
   */
  private FragmentPatientChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView patientChatDraftBirthDate, @NonNull CardView patientChatDraftCard,
      @NonNull TextView patientChatDraftGender, @NonNull TextView patientChatDraftGivenName,
      @NonNull LinearLayout patientChatInputRow, @NonNull MaterialButton patientChatMicButton,
      @NonNull RecyclerView patientChatRecycler, @NonNull TextView patientChatStatusLabel,
      @NonNull MaterialToolbar patientChatToolbar, @NonNull TextView patientChatTranscriptLive) {
    this.rootView = rootView;
    this.patientChatDraftBirthDate = patientChatDraftBirthDate;
    this.patientChatDraftCard = patientChatDraftCard;
    this.patientChatDraftGender = patientChatDraftGender;
    this.patientChatDraftGivenName = patientChatDraftGivenName;
    this.patientChatInputRow = patientChatInputRow;
    this.patientChatMicButton = patientChatMicButton;
    this.patientChatRecycler = patientChatRecycler;
    this.patientChatStatusLabel = patientChatStatusLabel;
    this.patientChatToolbar = patientChatToolbar;
    this.patientChatTranscriptLive = patientChatTranscriptLive;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the layout root gets no container layout params and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, while parent still sets
    // its layout params. The separate addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientChatBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and
    // reaching the throw with id still set to the failing ID.
    missingId: {
      id = R.id.patient_chat_draft_birth_date;
      TextView patientChatDraftBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDraftBirthDate == null) {
        break missingId;
      }

      id = R.id.patient_chat_draft_card;
      CardView patientChatDraftCard = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDraftCard == null) {
        break missingId;
      }

      id = R.id.patient_chat_draft_gender;
      TextView patientChatDraftGender = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDraftGender == null) {
        break missingId;
      }

      id = R.id.patient_chat_draft_given_name;
      TextView patientChatDraftGivenName = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDraftGivenName == null) {
        break missingId;
      }

      id = R.id.patient_chat_input_row;
      LinearLayout patientChatInputRow = ViewBindings.findChildViewById(rootView, id);
      if (patientChatInputRow == null) {
        break missingId;
      }

      // The mic button is typed as MaterialButton, so a view of another class under this ID fails
      // the assignment with ClassCastException instead of the missing-view error.
      id = R.id.patient_chat_mic_button;
      MaterialButton patientChatMicButton = ViewBindings.findChildViewById(rootView, id);
      if (patientChatMicButton == null) {
        break missingId;
      }

      id = R.id.patient_chat_recycler;
      RecyclerView patientChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientChatRecycler == null) {
        break missingId;
      }

      id = R.id.patient_chat_status_label;
      TextView patientChatStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientChatStatusLabel == null) {
        break missingId;
      }

      id = R.id.patient_chat_toolbar;
      MaterialToolbar patientChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (patientChatToolbar == null) {
        break missingId;
      }

      // The last ID checked, so the message names it only when all nine earlier lookups succeeded.
      id = R.id.patient_chat_transcript_live;
      TextView patientChatTranscriptLive = ViewBindings.findChildViewById(rootView, id);
      if (patientChatTranscriptLive == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. Another root type throws ClassCastException here,
      // after every ID has been found.
      return new FragmentPatientChatBinding((CoordinatorLayout) rootView,
          patientChatDraftBirthDate, patientChatDraftCard, patientChatDraftGender,
          patientChatDraftGivenName, patientChatInputRow, patientChatMicButton,
          patientChatRecycler, patientChatStatusLabel, patientChatToolbar,
          patientChatTranscriptLive);
    }
    // Reports just the first failing ID. For example, if patient_chat_draft_card and
    // patient_chat_toolbar are both absent, the message ends with a name of the form
    // package:id/patient_chat_draft_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
