/*
 * Declares one method that takes a KbDrugPickerDialog whose dependencies are to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.common;

public interface KbDrugPickerDialog_GeneratedInjector {
  void injectKbDrugPickerDialog(KbDrugPickerDialog kbDrugPickerDialog);
}
