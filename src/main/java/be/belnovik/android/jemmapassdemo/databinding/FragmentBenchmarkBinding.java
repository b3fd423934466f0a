/*
 * Turns the fragment_benchmark layout into typed, final references to a run button, a prompt
 * picker, a toolbar and two metrics-and-output text pairs. Both inflate variants build the tree
 * and pass its root to bind. bind looks up seven required children in declaration order, casts the
 * root to CoordinatorLayout and hands the views to the private constructor. The first absent ID
 * ends binding with a NullPointerException naming it.
 */
package be.belnovik.android.jemmapassdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.belnovik.android.jemmapassdemo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentBenchmarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton benchmarkBtnRun;

  /**
   * The E2b and E4b pairs are four fields of one type, so bind and the constructor keep them apart
   * only by argument position.
   */
  @NonNull
  public final TextView benchmarkE2bMetrics;

  @NonNull
  public final TextView benchmarkE2bOutput;

  @NonNull
  public final TextView benchmarkE4bMetrics;

  @NonNull
  public final TextView benchmarkE4bOutput;

  /**
   * The view under benchmark_prompt_picker must be an AutoCompleteTextView or a subclass of it;
   * anything else makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView benchmarkPromptPicker;

  @NonNull
  public final MaterialToolbar benchmarkToolbar;

  private FragmentBenchmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton benchmarkBtnRun, @NonNull TextView benchmarkE2bMetrics,
      @NonNull TextView benchmarkE2bOutput, @NonNull TextView benchmarkE4bMetrics,
      @NonNull TextView benchmarkE4bOutput, @NonNull AutoCompleteTextView benchmarkPromptPicker,
      @NonNull MaterialToolbar benchmarkToolbar) {
    this.rootView = rootView;
    this.benchmarkBtnRun = benchmarkBtnRun;
    this.benchmarkE2bMetrics = benchmarkE2bMetrics;
    this.benchmarkE2bOutput = benchmarkE2bOutput;
    this.benchmarkE4bMetrics = benchmarkE4bMetrics;
    this.benchmarkE4bOutput = benchmarkE4bOutput;
    this.benchmarkPromptPicker = benchmarkPromptPicker;
    this.benchmarkToolbar = benchmarkToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_benchmark, parent, false);
    // Attaching waits until after inflation. A true flag with a null parent throws
    // NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenchmarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks run in order, so a layout lacking both the run button and the toolbar reports
      // benchmark_btn_run, the first one tried.
      id = R.id.benchmark_btn_run;
      MaterialButton benchmarkBtnRun = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkBtnRun == null) {
        break missingId;
      }

      id = R.id.benchmark_e2b_metrics;
      TextView benchmarkE2bMetrics = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkE2bMetrics == null) {
        break missingId;
      }

      id = R.id.benchmark_e2b_output;
      TextView benchmarkE2bOutput = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkE2bOutput == null) {
        break missingId;
      }

      id = R.id.benchmark_e4b_metrics;
      TextView benchmarkE4bMetrics = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkE4bMetrics == null) {
        break missingId;
      }

      id = R.id.benchmark_e4b_output;
      TextView benchmarkE4bOutput = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkE4bOutput == null) {
        break missingId;
      }

      id = R.id.benchmark_prompt_picker;
      AutoCompleteTextView benchmarkPromptPicker = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkPromptPicker == null) {
        break missingId;
      }

      id = R.id.benchmark_toolbar;
      MaterialToolbar benchmarkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkToolbar == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a root of another class fails with
      // ClassCastException even when every child is present.
      return new FragmentBenchmarkBinding((CoordinatorLayout) rootView, benchmarkBtnRun,
          benchmarkE2bMetrics, benchmarkE2bOutput, benchmarkE4bMetrics, benchmarkE4bOutput,
          benchmarkPromptPicker, benchmarkToolbar);
    }
    // For example, a layout without the picker reports
    // "be.belnovik.android.jemmapassdemo:id/benchmark_prompt_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
