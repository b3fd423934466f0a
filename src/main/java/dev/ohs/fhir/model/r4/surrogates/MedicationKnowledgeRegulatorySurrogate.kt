/*
 * Converts between MedicationKnowledge.Regulatory and a serializable form of it. Decoding fills
 * this surrogate and toModel builds the model from it, while encoding first calls fromModel. The
 * model's lists are non-null but the lists here are nullable, so each conversion maps null and
 * empty lists onto each other. Each nested element type is encoded by the serializer named on it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatoryScheduleSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * regulatoryAuthority has no default, so decoding input without it fails with a missing-field
 * error; every other field defaults to null.
 */
@Serializable
data class MedicationKnowledgeRegulatorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var regulatoryAuthority: Reference,
  var substitution:
    List<
      @Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class)
      MedicationKnowledge.Regulatory.Substitution
    >? =
    null,
  var schedule:
    List<
      @Serializable(with = MedicationKnowledgeRegulatoryScheduleSerializer::class)
      MedicationKnowledge.Regulatory.Schedule
    >? =
    null,
  @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class)
  var maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null
) {
  /**
   * Absent lists become empty lists, and id and maxDispense pass through as they are, null
   * included.
   */
  fun toModel() =
    MedicationKnowledge.Regulatory(
      id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      regulatoryAuthority = regulatoryAuthority,
      substitution = substitution.orEmpty(),
      schedule = schedule.orEmpty(),
      maxDispense = maxDispense
    )

  /**
   * An empty list decoded from [] turns into null on the way back, so re-encoding drops that field
   * rather than writing [].
   */
  companion object {
    // Empty lists are stored as null so they are left out when encoding
    fun fromModel(model: MedicationKnowledge.Regulatory) =
      MedicationKnowledgeRegulatorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        regulatoryAuthority = model.regulatoryAuthority,
        substitution = model.substitution.ifEmpty { null },
        schedule = model.schedule.ifEmpty { null },
        maxDispense = model.maxDispense
      )
  }
}
