/*
 * Maps a MedicationKnowledge.Regulatory to and from a serializable record. The regulatory
 * authority, the substitution entries, the schedules and the maximum dispense all pass through as
 * they are.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * regulatoryAuthority is the only property without a default, so input lacking it fails to decode
 * with MissingFieldException. Substitution items and maxDispense are encoded by their own named
 * serializers rather than the default ones.
 */
@Serializable
internal data class MedicationKnowledgeRegulatorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var regulatoryAuthority: Reference,
  var substitution: List<@Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class) MedicationKnowledge.Regulatory.Substitution>? = null,
  var schedule: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class) var maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null,
) {
  /**
   * Replaces null extension, modifierExtension, substitution and schedule lists with empty ones,
   * so this method never hands the model a null list.
   */
  fun toModel(): MedicationKnowledge.Regulatory =
    MedicationKnowledge.Regulatory(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      regulatoryAuthority = regulatoryAuthority,
      substitution = substitution.orEmpty(),
      schedule = schedule.orEmpty(),
      maxDispense = maxDispense,
    )

  companion object {
    // Turns each empty list into null, the inverse of orEmpty in toModel. For example, an empty
    // schedule is null here and comes back empty after toModel.
    fun fromModel(model: MedicationKnowledge.Regulatory): MedicationKnowledgeRegulatorySurrogate =
      MedicationKnowledgeRegulatorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        regulatoryAuthority = model.regulatoryAuthority,
        substitution = model.substitution.ifEmpty { null },
        schedule = model.schedule.ifEmpty { null },
        maxDispense = model.maxDispense,
      )
  }
}
