/*
 * Sets the radar field of a RescueQrScanFragment from a single RadarController provider. create
 * wraps the provider, and each injectMembers call fetches one value and assigns it.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RescueQrScanFragment_MembersInjector implements MembersInjector<RescueQrScanFragment> {
  private final Provider<RadarController> radarProvider;

  private RescueQrScanFragment_MembersInjector(Provider<RadarController> radarProvider) {
    this.radarProvider = radarProvider;
  }

  @Override
  public void injectMembers(RescueQrScanFragment instance) {
    // One get per injection, so injecting two fragments calls the provider twice.
    injectRadar(instance, radarProvider.get());
  }

  public static MembersInjector<RescueQrScanFragment> create(
      Provider<RadarController> radarProvider) {
    return new RescueQrScanFragment_MembersInjector(radarProvider);
  }

  public static void injectRadar(RescueQrScanFragment instance, RadarController radar) {
    instance.radar = radar;
  }
}
