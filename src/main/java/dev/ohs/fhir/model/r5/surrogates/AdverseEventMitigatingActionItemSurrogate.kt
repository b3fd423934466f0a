/*
 * Converts AdverseEvent.MitigatingAction.Item, a choice between a Reference and a CodeableConcept,
 * to and from a surrogate that holds one nullable property per variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AdverseEventMitigatingActionItemSurrogate(
  @Serializable(with = ReferenceSerializer::class) var itemReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var itemCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Item.from picks the variant from the two properties, and the !! raises a NullPointerException
   * when it returns null.
   */
  fun toModel(): AdverseEvent.MitigatingAction.Item =
    AdverseEvent.MitigatingAction.Item.from(
      itemReference,
      itemCodeableConcept,
    )!!

  companion object {
    /**
     * Each as accessor is read with ?., so the variant it returns null for stays null.
     */
    fun fromModel(model: AdverseEvent.MitigatingAction.Item): AdverseEventMitigatingActionItemSurrogate =
      AdverseEventMitigatingActionItemSurrogate(
        itemReference = model.asReference()?.value,
        itemCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
