/*
 * Injects a RadarController and a ProfilesRepository into a RadarFragment. create captures both
 * providers. injectMembers draws a fresh value from each on every call and assigns it through the
 * static setters, radar first. Callers may also use the setters on their own.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;
import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RadarFragment_MembersInjector implements MembersInjector<RadarFragment> {
  private final Provider<RadarController> radarProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private RadarFragment_MembersInjector(Provider<RadarController> radarProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    this.radarProvider = radarProvider;
    this.profilesRepoProvider = profilesRepoProvider;
  }

  @Override
  public void injectMembers(RadarFragment instance) {
    // Whatever the provider returns, including null, is assigned as is; neither setter checks its
    // argument.
    injectRadar(instance, radarProvider.get());
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  public static MembersInjector<RadarFragment> create(Provider<RadarController> radarProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new RadarFragment_MembersInjector(radarProvider, profilesRepoProvider);
  }

  public static void injectRadar(RadarFragment instance, RadarController radar) {
    instance.radar = radar;
  }

  public static void injectProfilesRepo(RadarFragment instance, ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
