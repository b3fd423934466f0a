/*
 * Maps a ChargeItem.Product choice value to and from a serializable form with one nullable field
 * per alternative, each written by its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChargeItemProductSurrogate(
  @Serializable(with = ReferenceSerializer::class) var productReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Rebuilds the model via Product.from; the !! throws NullPointerException whenever from returns
   * null for these two fields.
   */
  fun toModel(): ChargeItem.Product =
    ChargeItem.Product.from(productReference, productCodeableConcept)!!

  companion object {
    /**
     * An accessor returning null leaves its field null, through the safe call.
     */
    fun fromModel(model: ChargeItem.Product): ChargeItemProductSurrogate =
      ChargeItemProductSurrogate(model.asReference()?.value, model.asCodeableConcept()?.value)
  }
}
