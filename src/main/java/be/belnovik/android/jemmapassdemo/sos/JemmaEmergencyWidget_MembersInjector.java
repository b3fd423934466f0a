/*
 * Fills the profilesRepo and hydrator fields of an existing JemmaEmergencyWidget rather than
 * constructing one. injectMembers resolves one value from each provider and writes it through the
 * static inject methods.
 */
package be.belnovik.android.jemmapassdemo.sos;

import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JemmaEmergencyWidget_MembersInjector implements MembersInjector<JemmaEmergencyWidget> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<JemmaProfileHydrator> hydratorProvider;

  private JemmaEmergencyWidget_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.hydratorProvider = hydratorProvider;
  }

  @Override
  public void injectMembers(JemmaEmergencyWidget instance) {
    // Fields are set in this order. If the hydrator provider throws, profilesRepo has already been
    // assigned and hydrator keeps its previous value.
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectHydrator(instance, hydratorProvider.get());
  }

  public static MembersInjector<JemmaEmergencyWidget> create(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    return new JemmaEmergencyWidget_MembersInjector(profilesRepoProvider, hydratorProvider);
  }

  public static void injectProfilesRepo(JemmaEmergencyWidget instance,
      ProfilesRepository profilesRepo) {
    // These direct field writes require profilesRepo and hydrator to stay non-private in
    // JemmaEmergencyWidget, which this class reaches from the same package.
    instance.profilesRepo = profilesRepo;
  }

  public static void injectHydrator(JemmaEmergencyWidget instance, JemmaProfileHydrator hydrator) {
    instance.hydrator = hydrator;
  }
}
