/*
 * Declares one method that takes a RadarFragment for field injection.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

public interface RadarFragment_GeneratedInjector {
  void injectRadarFragment(RadarFragment radarFragment);
}
