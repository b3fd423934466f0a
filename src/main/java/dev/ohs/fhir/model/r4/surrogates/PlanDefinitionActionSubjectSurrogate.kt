/*
 * Converts a PlanDefinition action subject between a serializable form holding two nullable
 * fields, one per choice type, and the model's Subject type. fromModel splits a Subject into those
 * fields, and toModel rebuilds it through Subject.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) public var subjectCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) public var subjectReference: dev.ohs.fhir.model.r4.Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Subject.from returns null for these two fields.
   */
  public fun toModel(): dev.ohs.fhir.model.r4.PlanDefinition.Action.Subject =
      dev.ohs.fhir.model.r4.PlanDefinition.Action.Subject.from(
              subjectCodeableConcept,
              subjectReference,
          )!!

  public companion object {
    public fun fromModel(model: dev.ohs.fhir.model.r4.PlanDefinition.Action.Subject):
        PlanDefinitionActionSubjectSurrogate {
      // Each as-call may return null; the ?.value below then leaves that field null.
      val subjectCodeableConcept = model.asCodeableConcept()
      val subjectReference = model.asReference()
      return PlanDefinitionActionSubjectSurrogate(
          subjectCodeableConcept = subjectCodeableConcept?.value,
          subjectReference = subjectReference?.value,
      )
    }
  }
}
