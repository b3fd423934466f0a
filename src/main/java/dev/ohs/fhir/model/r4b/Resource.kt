/*
 * Abstract serializable base whose subclasses supply id, meta, implicitRules and language and
 * round-trip through a Builder.
 */
package dev.ohs.fhir.model.r4b

import kotlinx.serialization.Serializable

@Serializable
abstract class Resource {
  abstract val id: kotlin.String?

  abstract val meta: Meta?

  abstract val implicitRules: Uri?

  abstract val language: Code?

  abstract fun toBuilder(): Builder

  abstract class Builder {
    abstract fun build(): Resource
  }
}
