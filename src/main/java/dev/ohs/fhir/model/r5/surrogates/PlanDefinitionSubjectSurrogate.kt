/*
 * Maps the plan definition's top-level subject choice between the model and a flat form with
 * CodeableConcept, Reference and canonical fields. The canonical is stored as text plus an
 * underscore Element. toModel rebuilds the choice through Subject.from, and fromModel sets only
 * the fields whose asX accessor is non-null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
  var subjectCanonical: String? = null,
  var _subjectCanonical: Element? = null,
) {
  /**
   * Canonical.of joins the canonical text with its Element before `from` picks the variant, and
   * `!!` throws if `from` returns null.
   */
  fun toModel(): PlanDefinition.Subject =
    PlanDefinition.Subject.from(
      subjectCodeableConcept,
      subjectReference,
      Canonical.of(subjectCanonical, _subjectCanonical),
    )!!

  companion object {
    fun fromModel(model: PlanDefinition.Subject): PlanDefinitionSubjectSurrogate =
      PlanDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
        subjectCanonical = model.asCanonical()?.value?.value,
        _subjectCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
