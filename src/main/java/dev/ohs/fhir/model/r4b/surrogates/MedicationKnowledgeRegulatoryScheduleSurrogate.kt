/*
 * Moves a drug-schedule entry between the MedicationKnowledge.Regulatory.Schedule model and its
 * serialized form. fromModel maps a model into this surrogate before encoding, and toModel maps a
 * decoded surrogate back. The model side holds empty extension lists where this side holds null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * schedule has no default, so decoding input that lacks it fails. The other three fields may be
 * absent.
 */
@Serializable
internal data class MedicationKnowledgeRegulatoryScheduleSurrogate(
  /* Unique id for inter-element referencing */
  var id: String? = null,
  /* Additional content defined by implementations */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /* Extensions that cannot be ignored even if unrecognized */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /* Specification of a drug schedule */
  @Serializable(with = CodeableConceptSerializer::class) var schedule: CodeableConcept,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there. id passes
   * through as is, null included.
   */
  fun toModel(): MedicationKnowledge.Regulatory.Schedule {
    return MedicationKnowledge.Regulatory.Schedule(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      schedule = this.schedule,
    )
  }

  companion object {
    fun fromModel(
      model: MedicationKnowledge.Regulatory.Schedule
    ): MedicationKnowledgeRegulatoryScheduleSurrogate {
      return MedicationKnowledgeRegulatoryScheduleSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        schedule = model.schedule,
      )
    }
  }
}
