/*
 * Turns layout jemma_emergency_widget_chunk, whose root is a single TextView, into a typed holder:
 * inflate builds the view and bind casts the root, with no descendant lookups, so rootView and
 * chunkText end up as the same object.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.belnovik.android.jemmapassdemo.R;

public final class JemmaEmergencyWidgetChunkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chunkText;

  private JemmaEmergencyWidgetChunkBinding(@NonNull TextView rootView,
      @NonNull TextView chunkText) {
    this.rootView = rootView;
    this.chunkText = chunkText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JemmaEmergencyWidgetChunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JemmaEmergencyWidgetChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jemma_emergency_widget_chunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JemmaEmergencyWidgetChunkBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, since the annotation does not stop a null argument
    // at run time; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView chunkText = (TextView) rootView;

    return new JemmaEmergencyWidgetChunkBinding((TextView) rootView, chunkText);
  }
}
