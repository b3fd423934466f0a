/*
 * Carries the two variants of a substitution's allowed value in separate nullable fields for
 * serialization: a boolean with its Element part, or a CodeableConcept.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestSubstitutionAllowedSurrogate(
  var allowedBoolean: Boolean? = null,
  var _allowedBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var allowedCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Passes both candidates to Allowed.from, with the model's Boolean named by package because the
   * bare name is kotlin.Boolean. The !! throws NullPointerException whenever from returns null.
   */
  fun toModel(): MedicationRequest.Substitution.Allowed =
    MedicationRequest.Substitution.Allowed.from(
      dev.ohs.fhir.model.r5.Boolean.of(allowedBoolean, _allowedBoolean),
      allowedCodeableConcept,
    )!!

  companion object {
    /**
     * Only a variant whose accessor returns non-null fills its fields; the other fields stay null.
     */
    fun fromModel(model: MedicationRequest.Substitution.Allowed): MedicationRequestSubstitutionAllowedSurrogate =
      MedicationRequestSubstitutionAllowedSurrogate(
        allowedBoolean = model.asBoolean()?.value?.value,
        _allowedBoolean = model.asBoolean()?.value?.toElement(),
        allowedCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
