/*
 * Converts a MedicationKnowledge administration-guidelines Indication to and from a flat
 * serializable form with one CodeableConcept field and one Reference field. fromModel unwraps the
 * model into those fields for writing, and toModel rebuilds the model from them through
 * Indication.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var indicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var indicationReference: Reference? = null,
) {
  /**
   * The !! throws NullPointerException whenever Indication.from returns null for the two fields
   * held here, so a null model is never returned.
   */
  public fun toModel(): MedicationKnowledge.AdministrationGuidelines.Indication {
    return MedicationKnowledge.AdministrationGuidelines
        .Indication.from(indicationCodeableConcept, indicationReference)!!
  }

  public companion object {
    public fun fromModel(
      model: MedicationKnowledge.AdministrationGuidelines.Indication
    ):
        MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate {
      val indicationCodeableConcept = model.asCodeableConcept()
      val indicationReference = model.asReference()
      // Each accessor result is unwrapped with ?.value, so an accessor that returns null leaves
      // its field null.
      return MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate(
        indicationCodeableConcept?.value,
        indicationReference?.value,
      )
    }
  }
}
