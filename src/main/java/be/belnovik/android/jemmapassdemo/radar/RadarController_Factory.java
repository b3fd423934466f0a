/*
 * Supplies RadarController objects to Dagger, constructing each from a Context fetched from the
 * stored provider.
 */
package be.belnovik.android.jemmapassdemo.radar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RadarController_Factory implements Factory<RadarController> {
  private final Provider<Context> contextProvider;

  private RadarController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RadarController get() {
    // No caching here: every call runs the RadarController constructor again with whatever Context
    // the provider returns.
    return newInstance(contextProvider.get());
  }

  public static RadarController_Factory create(Provider<Context> contextProvider) {
    return new RadarController_Factory(contextProvider);
  }

  public static RadarController newInstance(Context context) {
    return new RadarController(context);
  }
}
