/*
 * Declares one method that takes a QrViewerFragment whose dependencies are to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.export;

public interface QrViewerFragment_GeneratedInjector {
  void injectQrViewerFragment(QrViewerFragment qrViewerFragment);
}
