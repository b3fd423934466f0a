/*
 * Assigns a RadarController to a SosRescueHubFragment from one provider, fetched anew on every
 * injectMembers call. The target field here is named radarController, not radar as in the other
 * radar-screen fragments, so the setter is injectRadarController.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SosRescueHubFragment_MembersInjector implements MembersInjector<SosRescueHubFragment> {
  private final Provider<RadarController> radarControllerProvider;

  private SosRescueHubFragment_MembersInjector(
      Provider<RadarController> radarControllerProvider) {
    this.radarControllerProvider = radarControllerProvider;
  }

  @Override
  public void injectMembers(SosRescueHubFragment instance) {
    injectRadarController(instance, radarControllerProvider.get());
  }

  public static MembersInjector<SosRescueHubFragment> create(
      Provider<RadarController> radarControllerProvider) {
    return new SosRescueHubFragment_MembersInjector(radarControllerProvider);
  }

  public static void injectRadarController(SosRescueHubFragment instance,
      RadarController radarController) {
    instance.radarController = radarController;
  }
}
