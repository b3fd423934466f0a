/*
 * Converts a regulatory schedule of a medication knowledge record between the model and a
 * surrogate for kotlinx.serialization. Only schedule is required.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * schedule has no default, so decoding fails when it is missing; id and both extension lists are
 * optional.
 */
@Serializable
internal data class MedicationKnowledgeRegulatoryScheduleSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var schedule: CodeableConcept,
) {
  /**
   * Missing extension lists turn into empty lists; id and schedule pass through unchanged.
   */
  fun toModel(): MedicationKnowledge.Regulatory.Schedule =
    MedicationKnowledge.Regulatory.Schedule(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      schedule = schedule,
    )

  companion object {
    // Empty extension lists turn into null, which matches the defaults used when decoding.
    fun fromModel(model: MedicationKnowledge.Regulatory.Schedule): MedicationKnowledgeRegulatoryScheduleSurrogate =
      MedicationKnowledgeRegulatoryScheduleSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        schedule = model.schedule,
      )
  }
}
