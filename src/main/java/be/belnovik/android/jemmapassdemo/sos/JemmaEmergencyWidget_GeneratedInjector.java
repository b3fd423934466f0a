/*
 * Declares the entry point that fills in a JemmaEmergencyWidget's injected fields.
 */
package be.belnovik.android.jemmapassdemo.sos;

public interface JemmaEmergencyWidget_GeneratedInjector {
  void injectJemmaEmergencyWidget(JemmaEmergencyWidget jemmaEmergencyWidget);
}
