/*
 * Converts an AdverseEvent contributing-factor item to and from a flat two-field form that
 * kotlinx.serialization can encode. Each field has its own serializer. fromModel fills fields from
 * the item, and toModel rebuilds the item from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AdverseEventContributingFactorItemSurrogate(
  @Serializable(ReferenceSerializer::class)
  var itemReference: Reference? = null,
  @Serializable(CodeableConceptSerializer::class)
  var itemCodeableConcept: CodeableConcept? = null,
) {
  fun toModel(): AdverseEvent.ContributingFactor.Item {
    // If Item.from returns null, the !! throws a NullPointerException instead of producing a null
    // item.
    return AdverseEvent.ContributingFactor.Item.from(itemReference, itemCodeableConcept)!!
  }

  companion object {
    fun fromModel(model: AdverseEvent.ContributingFactor.Item): AdverseEventContributingFactorItemSurrogate {
      return AdverseEventContributingFactorItemSurrogate(
        itemReference = model.asReference()?.value,
        itemCodeableConcept = model.asCodeableConcept()?.value,
      )
    }
  }
}
