/*
 * Supplies a QrViewerFragment with its repository and hydrator fields from two Dagger providers.
 * create keeps the providers, and each injectMembers call asks both for a value. It hands those
 * values to the static setters, which write straight into the fragment's fields. The setters take
 * finished values, so a caller already holding a ProfilesRepository and a JemmaProfileHydrator can
 * use them without providers.
 */
package be.belnovik.android.jemmapassdemo.ui.export;

import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QrViewerFragment_MembersInjector implements MembersInjector<QrViewerFragment> {
  private final Provider<ProfilesRepository> repositoryProvider;

  private final Provider<JemmaProfileHydrator> hydratorProvider;

  /**
   * Private, so instances come only through create.
   */
  private QrViewerFragment_MembersInjector(Provider<ProfilesRepository> repositoryProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hydratorProvider = hydratorProvider;
  }

  @Override
  public void injectMembers(QrViewerFragment instance) {
    // repository is set before hydrator; a failure in hydratorProvider.get leaves repository set
    // and hydrator untouched.
    injectRepository(instance, repositoryProvider.get());
    injectHydrator(instance, hydratorProvider.get());
  }

  public static MembersInjector<QrViewerFragment> create(
      Provider<ProfilesRepository> repositoryProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    return new QrViewerFragment_MembersInjector(repositoryProvider, hydratorProvider);
  }

  public static void injectRepository(QrViewerFragment instance, ProfilesRepository repository) {
    instance.repository = repository;
  }

  public static void injectHydrator(QrViewerFragment instance, JemmaProfileHydrator hydrator) {
    instance.hydrator = hydrator;
  }
}
