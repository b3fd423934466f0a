/*
 * Holds one environmental setting of a storage guideline in a form kotlinx.serialization can
 * encode and decode, with custom serializers attached to its nested types. Decoded data reaches
 * the model through toModel, and model objects come back through fromModel before encoding. The
 * two directions differ only in the extension lists, which are nullable here but non-null in the
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeStorageGuidelineEnvironmentalSettingSurrogate
/**
 * Because type and value have no defaults, decoding fails when either is missing, while id and
 * both extension lists may be absent.
 */
constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Indicates the type of environmental feature that this statement applies to. No fixed value set
   * Required
   */
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  /**
   * A quantitative or qualitative assessment of the setting that needs to be maintained.
   * Required
   */
  @Serializable(with = MedicationKnowledgeStorageGuidelineEnvironmentalSettingValueSerializer::class)
  var `value`: MedicationKnowledge.StorageGuideline.EnvironmentalSetting.Value
) {
  // A null extension list becomes an empty list, so an absent list and an empty one give the same
  // model.
  fun toModel(): MedicationKnowledge.StorageGuideline.EnvironmentalSetting =
      MedicationKnowledge.StorageGuideline.EnvironmentalSetting(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          value = value,
      )

  companion object {
    fun fromModel(model: MedicationKnowledge.StorageGuideline.EnvironmentalSetting):
        MedicationKnowledgeStorageGuidelineEnvironmentalSettingSurrogate =
        MedicationKnowledgeStorageGuidelineEnvironmentalSettingSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty {
              // An empty model list is stored as null, and toModel turns that null back into an
              // empty list.
              null
            },
            modifierExtension = model.modifierExtension.ifEmpty {
              null
            },
            type = model.type,
            value = model.value,
        )
  }
}
