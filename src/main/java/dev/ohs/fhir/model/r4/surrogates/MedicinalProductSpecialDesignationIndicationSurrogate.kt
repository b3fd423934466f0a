/*
 * Maps the SpecialDesignation indication choice, a CodeableConcept or a Reference, to a surrogate
 * with one nullable property per alternative, and back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductSpecialDesignationIndicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var indicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var indicationReference: Reference? = null,
) {
  /**
   * Passes both candidates to Indication.from. The !! throws a NullPointerException when from
   * yields null, so toModel never returns null.
   */
  fun toModel(): MedicinalProduct.SpecialDesignation.Indication =
    MedicinalProduct.SpecialDesignation.Indication.from(
      indicationCodeableConcept,
      indicationReference,
    )!!

  companion object {
    /**
     * An as-accessor that yields null leaves its matching property null.
     */
    fun fromModel(model: MedicinalProduct.SpecialDesignation.Indication): MedicinalProductSpecialDesignationIndicationSurrogate =
      MedicinalProductSpecialDesignationIndicationSurrogate(
        indicationCodeableConcept = model.asCodeableConcept()?.value,
        indicationReference = model.asReference()?.value,
      )
  }
}
