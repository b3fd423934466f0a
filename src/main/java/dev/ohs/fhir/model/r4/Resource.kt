package dev.ohs.fhir.model.r4

import kotlinx.serialization.Serializable

/**
 * Base of all resources. Serialized polymorphically, with "resourceType" naming the concrete type
 * (see FhirR4Json).
 */
@Serializable
public abstract class Resource {
  public abstract val id: kotlin.String?

  public abstract val meta: Meta?

  public abstract val implicitRules: Uri?

  public abstract val language: Code?

  public abstract fun toBuilder(): Builder

  public abstract class Builder {
    public abstract fun build(): Resource
  }
}
