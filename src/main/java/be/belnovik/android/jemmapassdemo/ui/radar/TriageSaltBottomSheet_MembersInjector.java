/*
 * Sets the radar field of a TriageSaltBottomSheet from one RadarController provider. create stores
 * the provider, and each injectMembers call fetches a value and assigns it through injectRadar.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TriageSaltBottomSheet_MembersInjector implements MembersInjector<TriageSaltBottomSheet> {
  private final Provider<RadarController> radarProvider;

  private TriageSaltBottomSheet_MembersInjector(Provider<RadarController> radarProvider) {
    this.radarProvider = radarProvider;
  }

  @Override
  public void injectMembers(TriageSaltBottomSheet instance) {
    // The provider is consulted on each call, not cached here.
    injectRadar(instance, radarProvider.get());
  }

  public static MembersInjector<TriageSaltBottomSheet> create(
      Provider<RadarController> radarProvider) {
    return new TriageSaltBottomSheet_MembersInjector(radarProvider);
  }

  public static void injectRadar(TriageSaltBottomSheet instance, RadarController radar) {
    instance.radar = radar;
  }
}
