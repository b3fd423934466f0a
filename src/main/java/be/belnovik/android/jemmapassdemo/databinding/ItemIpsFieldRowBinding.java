/*
 * Binds a LinearLayout row to four TextViews for a field's name, type, cardinality and
 * description. inflate builds R.layout.item_ips_field_row and passes the result to bind. bind
 * finds every child by id and returns an immutable binding, or throws NullPointerException naming
 * the first missing id.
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

public final class ItemIpsFieldRowBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipsFieldCardinality;

  @NonNull
  public final TextView ipsFieldDescription;

  @NonNull
  public final TextView ipsFieldName;

  @NonNull
  public final TextView ipsFieldType;

  /**
   * Called only from bind after all four lookups succeed; each field is assigned once.
   */
  private ItemIpsFieldRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ipsFieldCardinality, @NonNull TextView ipsFieldDescription,
      @NonNull TextView ipsFieldName, @NonNull TextView ipsFieldType) {
    this.rootView = rootView;
    this.ipsFieldCardinality = ipsFieldCardinality;
    this.ipsFieldDescription = ipsFieldDescription;
    this.ipsFieldName = ipsFieldName;
    this.ipsFieldType = ipsFieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpsFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpsFieldRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes bind always receive the row root. A true attachToParent requires a
    // non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.item_ips_field_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpsFieldRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cardinality, description, name, type. If type alone is missing, the first three
    // succeed and the break at the last check leaves id equal to R.id.ips_field_type.
    missingId: {
      id = R.id.ips_field_cardinality;
      TextView ipsFieldCardinality = ViewBindings.findChildViewById(rootView, id);
      if (ipsFieldCardinality == null) {
        break missingId;
      }

      id = R.id.ips_field_description;
      TextView ipsFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (ipsFieldDescription == null) {
        break missingId;
      }

      id = R.id.ips_field_name;
      TextView ipsFieldName = ViewBindings.findChildViewById(rootView, id);
      if (ipsFieldName == null) {
        break missingId;
      }

      id = R.id.ips_field_type;
      TextView ipsFieldType = ViewBindings.findChildViewById(rootView, id);
      if (ipsFieldType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the
      // constructor runs.
      return new ItemIpsFieldRowBinding((LinearLayout) rootView, ipsFieldCardinality,
          ipsFieldDescription, ipsFieldName, ipsFieldType);
    }
    // Only reached by a break, so the message names a single id even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
