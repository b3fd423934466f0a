/*
 * DomainResource declares the narrative, contained resources and extension lists that sit on top
 * of Resource, leaving every value and toBuilder to concrete subclasses.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

@Serializable
abstract class DomainResource : Resource() {
  abstract override val id: kotlin.String?

  abstract override val meta: Meta?

  abstract override val implicitRules: Uri?

  abstract override val language: Code?

  abstract val text: Narrative?

  abstract val contained: List<Resource>

  abstract val extension: List<Extension>

  abstract val modifierExtension: List<Extension>

  abstract override fun toBuilder(): Builder

  abstract class Builder : Resource.Builder()

  companion object {
    /**
     * PUBLICATION mode lets racing threads each build a PolymorphicSerializer, but only the first
     * one stored is ever returned.
     */
    private val cachedSerializer: KSerializer<DomainResource> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      PolymorphicSerializer(DomainResource::class)
    }

  }
}
