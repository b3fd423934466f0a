/*
 * Declares one method that takes a RescueQrScanFragment for field injection.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

public interface RescueQrScanFragment_GeneratedInjector {
  void injectRescueQrScanFragment(RescueQrScanFragment rescueQrScanFragment);
}
