/*
 * Supplies ProfilesRepository objects to Dagger from a Context provider and a JemmaProfileHydrator
 * provider. get() resolves both in that order, and newInstance passes them to the constructor.
 */
package be.belnovik.android.jemmapassdemo.profiles;

import android.content.Context;

import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfilesRepository_Factory implements Factory<ProfilesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<JemmaProfileHydrator> hydratorProvider;

  private ProfilesRepository_Factory(Provider<Context> contextProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    this.contextProvider = contextProvider;
    this.hydratorProvider = hydratorProvider;
  }

  @Override
  public ProfilesRepository get() {
    // Each call constructs a new ProfilesRepository. The hydrator provider is asked once per call,
    // so it may return a shared or a new hydrator depending on its binding.
    return newInstance(contextProvider.get(), hydratorProvider.get());
  }

  public static ProfilesRepository_Factory create(Provider<Context> contextProvider,
      Provider<JemmaProfileHydrator> hydratorProvider) {
    return new ProfilesRepository_Factory(contextProvider, hydratorProvider);
  }

  public static ProfilesRepository newInstance(Context context, JemmaProfileHydrator hydrator) {
    return new ProfilesRepository(context, hydrator);
  }
}
