/*
 * Gives a SosBroadcastFragment its RadarController and ProfilesRepository. create keeps both
 * providers. Each injectMembers call pulls one value from each provider and writes it to the
 * fragment's radar and profilesRepo fields through the static setters, radar first.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;
import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SosBroadcastFragment_MembersInjector implements MembersInjector<SosBroadcastFragment> {
  private final Provider<RadarController> radarProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private SosBroadcastFragment_MembersInjector(Provider<RadarController> radarProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    this.radarProvider = radarProvider;
    this.profilesRepoProvider = profilesRepoProvider;
  }

  @Override
  public void injectMembers(SosBroadcastFragment instance) {
    injectRadar(instance, radarProvider.get());
    // Runs after radar is set, though neither setter reads the other field, so the order carries
    // no dependency.
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  public static MembersInjector<SosBroadcastFragment> create(Provider<RadarController> radarProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new SosBroadcastFragment_MembersInjector(radarProvider, profilesRepoProvider);
  }

  public static void injectRadar(SosBroadcastFragment instance, RadarController radar) {
    instance.radar = radar;
  }

  public static void injectProfilesRepo(SosBroadcastFragment instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
