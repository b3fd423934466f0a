/*
 * Creates JemmaDrugTextProcessor objects, which need no dependencies, through one shared factory
 * instance.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import dagger.internal.Factory;

public final class JemmaDrugTextProcessor_Factory implements Factory<JemmaDrugTextProcessor> {
  @Override
  public JemmaDrugTextProcessor get() {
    return newInstance();
  }

  public static JemmaDrugTextProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JemmaDrugTextProcessor newInstance() {
    return new JemmaDrugTextProcessor();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, and
   * Java class initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final JemmaDrugTextProcessor_Factory INSTANCE = new JemmaDrugTextProcessor_Factory();
  }
}
