/*
 * Converts a drug characteristic of a medication knowledge record between the model and a
 * surrogate for kotlinx.serialization. Its value is carried as a single choice object, handled by
 * its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeDrugCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * type and value both default to null, so a characteristic with neither one still decodes.
 */
@Serializable
internal data class MedicationKnowledgeDrugCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = MedicationKnowledgeDrugCharacteristicValueSerializer::class)
  var `value`: MedicationKnowledge.DrugCharacteristic.Value? = null,
) {
  /**
   * Null extension lists become empty lists; every other field passes through unchanged.
   */
  fun toModel(): MedicationKnowledge.DrugCharacteristic =
    MedicationKnowledge.DrugCharacteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      `value` = `value`,
    )

  companion object {
    // Empty extension lists become null, the same as the surrogate's defaults, so after this call
    // an empty list and a missing list look alike.
    fun fromModel(model: MedicationKnowledge.DrugCharacteristic): MedicationKnowledgeDrugCharacteristicSurrogate =
      MedicationKnowledgeDrugCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        `value` = model.`value`,
      )
  }
}
