/*
 * Converts a Composition relatesTo target to and from a flat serializable form with one nullable
 * field per alternative: fromModel fills the matching field, toModel rebuilds the target.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CompositionRelatesToTargetSurrogate(
  @Serializable(with = IdentifierSerializer::class) var targetIdentifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var targetReference: Reference? = null,
) {
  /**
   * Throws NullPointerException whenever from returns null for the stored field pair.
   */
  fun toModel() = Composition.RelatesTo.Target.from(targetIdentifier, targetReference)!!

  companion object {
    fun fromModel(
      model: Composition.RelatesTo.Target,
    ) =
      CompositionRelatesToTargetSurrogate(model.asIdentifier()?.value, model.asReference()?.value)
  }
}
