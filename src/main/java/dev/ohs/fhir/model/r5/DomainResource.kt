/*
 * DomainResource is an abstract base that re-declares Resource's properties as abstract and adds
 * narrative text, contained resources and two extension lists. Subclasses must supply all of them,
 * plus a toBuilder that returns a DomainResource.Builder.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import kotlinx.serialization.Serializable

@Serializable
abstract class DomainResource : Resource() {
  abstract val text: Narrative?
  abstract val contained: List<Resource>
  abstract override val id: kotlin.String?
  abstract val extension: List<Extension>
  abstract val modifierExtension: List<Extension>
  abstract override val implicitRules: Uri?
  abstract override val language: Code?
  abstract override val meta: Meta?
  abstract override fun toBuilder(): Builder

  abstract class Builder : Resource.Builder()
}
