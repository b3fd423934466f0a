/*
 * Dagger factory for PatientAgentTools, which takes no dependencies; create() always returns one
 * shared factory from a lazy holder, while get() and newInstance() build a new PatientAgentTools
 * on each call.
 */
package be.belnovik.android.jemmapassdemo.ai.patient;

import dagger.internal.Factory;

public final class PatientAgentTools_Factory implements Factory<PatientAgentTools> {
  @Override
  public PatientAgentTools get() {
    return newInstance();
  }

  public static PatientAgentTools_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientAgentTools newInstance() {
    return new PatientAgentTools();
  }

  private static final class InstanceHolder {
    static final PatientAgentTools_Factory INSTANCE = new PatientAgentTools_Factory();
  }
}
