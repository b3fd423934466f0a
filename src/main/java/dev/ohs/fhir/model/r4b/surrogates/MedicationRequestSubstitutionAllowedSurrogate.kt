/*
 * Converts a MedicationRequest substitution "allowed" choice between its model form and a flat
 * serializable shape, splitting the boolean variant into a primitive value plus a separate
 * Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestSubstitutionAllowedSurrogate(
  var allowedBoolean: Boolean? = null,
  var _allowedBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var allowedCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Builds the choice from whichever fields are set, and the !! throws if from yields null.
   */
  fun toModel(): MedicationRequest.Substitution.Allowed =
    MedicationRequest.Substitution.Allowed.from(
      dev.ohs.fhir.model.r4b.Boolean.of(allowedBoolean, _allowedBoolean),
      allowedCodeableConcept,
    )!!

  companion object {
    /**
     * Only fields for the variant the model holds get values; the others stay null.
     */
    fun fromModel(model: MedicationRequest.Substitution.Allowed) =
      MedicationRequestSubstitutionAllowedSurrogate(
        allowedBoolean = model.asBoolean()?.value?.value,
        _allowedBoolean = model.asBoolean()?.value?.toElement(),
        allowedCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
