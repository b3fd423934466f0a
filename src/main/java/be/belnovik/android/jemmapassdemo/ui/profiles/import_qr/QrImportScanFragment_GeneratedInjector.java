/*
 * Declares one method that takes a QrImportScanFragment so an implementing component can inject
 * it.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.import_qr;

public interface QrImportScanFragment_GeneratedInjector {
  void injectQrImportScanFragment(QrImportScanFragment qrImportScanFragment);
}
