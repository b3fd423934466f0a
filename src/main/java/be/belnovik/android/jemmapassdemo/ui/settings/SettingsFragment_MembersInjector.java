/*
 * Supplies a SettingsFragment with a GemmaSession and a ProfilesRepository. create holds both
 * providers. Each injectMembers call fetches one value from each and assigns them through the
 * static setters, gemmaSession first, then repository.
 */
package be.belnovik.android.jemmapassdemo.ui.settings;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<GemmaSession> gemmaSessionProvider;

  private final Provider<ProfilesRepository> repositoryProvider;

  private SettingsFragment_MembersInjector(Provider<GemmaSession> gemmaSessionProvider,
      Provider<ProfilesRepository> repositoryProvider) {
    this.gemmaSessionProvider = gemmaSessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Values are obtained at injection time, so a provider that fails inside get stops injection
    // before repository is set.
    injectGemmaSession(instance, gemmaSessionProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<GemmaSession> gemmaSessionProvider,
      Provider<ProfilesRepository> repositoryProvider) {
    return new SettingsFragment_MembersInjector(gemmaSessionProvider, repositoryProvider);
  }

  public static void injectGemmaSession(SettingsFragment instance, GemmaSession gemmaSession) {
    instance.gemmaSession = gemmaSession;
  }

  public static void injectRepository(SettingsFragment instance, ProfilesRepository repository) {
    instance.repository = repository;
  }
}
