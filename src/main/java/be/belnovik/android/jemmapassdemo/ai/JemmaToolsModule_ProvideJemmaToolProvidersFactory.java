/*
 * Supplies the list of ToolProvider objects to the dependency graph by taking a JemmaTools from
 * its provider and passing it to JemmaToolsModule.INSTANCE.provideJemmaToolProviders, and the
 * module method runs again on every get call.
 */
package be.belnovik.android.jemmapassdemo.ai;

import com.google.ai.edge.litertlm.ToolProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class JemmaToolsModule_ProvideJemmaToolProvidersFactory implements Factory<List<ToolProvider>> {
  private final Provider<JemmaTools> jemmaToolsProvider;

  private JemmaToolsModule_ProvideJemmaToolProvidersFactory(
      Provider<JemmaTools> jemmaToolsProvider) {
    this.jemmaToolsProvider = jemmaToolsProvider;
  }

  @Override
  public List<ToolProvider> get() {
    return provideJemmaToolProviders(jemmaToolsProvider.get());
  }

  public static JemmaToolsModule_ProvideJemmaToolProvidersFactory create(
      Provider<JemmaTools> jemmaToolsProvider) {
    return new JemmaToolsModule_ProvideJemmaToolProvidersFactory(jemmaToolsProvider);
  }

  public static List<ToolProvider> provideJemmaToolProviders(JemmaTools jemmaTools) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null list from this factory.
    return Preconditions.checkNotNullFromProvides(JemmaToolsModule.INSTANCE.provideJemmaToolProviders(jemmaTools));
  }
}
