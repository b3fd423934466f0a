/*
 * Abstract serializable base that gives resources an id, meta, implicitRules and language, and a
 * round trip through a Builder.
 */
package dev.ohs.fhir.model.r5

import kotlinx.serialization.Serializable

@Serializable
public abstract class Resource() : Base() {
  public abstract val id: kotlin.String?
  public abstract val meta: Meta?
  public abstract val implicitRules: Uri?
  public abstract val language: Code?

  public abstract fun toBuilder(): Builder

  public abstract class Builder {
    public abstract fun build(): Resource
  }
}
