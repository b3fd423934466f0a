/*
 * Declares one method that takes a KbConditionPicker whose dependencies are to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.common;

public interface KbConditionPicker_GeneratedInjector {
  void injectKbConditionPicker(KbConditionPicker kbConditionPicker);
}
