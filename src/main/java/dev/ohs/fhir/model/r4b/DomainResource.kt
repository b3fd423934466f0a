/*
 * Abstract base for resources that add narrative text, contained resources and two extension lists
 * to Resource, narrowing toBuilder to return a DomainResource.Builder.
 */
package dev.ohs.fhir.model.r4b

/** A resource with narrative, contained resources and extensions. */
abstract class DomainResource : Resource() {
  abstract val text: Narrative?

  abstract val contained: kotlin.collections.List<Resource>

  abstract val extension: kotlin.collections.List<Extension>

  abstract val modifierExtension: kotlin.collections.List<Extension>

  abstract override fun toBuilder(): Builder

  abstract class Builder : Resource.Builder()
}
