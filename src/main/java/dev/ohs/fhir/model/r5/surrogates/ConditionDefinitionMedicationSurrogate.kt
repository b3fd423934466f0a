/*
 * Serializable mirror of ConditionDefinition.Medication for kotlinx.serialization, converted to
 * the model by toModel and built from it by fromModel, with empty extension lists held as null
 * here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConditionDefinitionMedicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them, while id,
   * category and code pass through unchanged.
   */
  fun toModel() =
    ConditionDefinition.Medication(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      code = code,
    )

  companion object {
    // Empty lists are stored as null, and toModel's orEmpty turns them back into empty lists, so a
    // round trip keeps them equal.
    fun fromModel(model: ConditionDefinition.Medication) =
      ConditionDefinitionMedicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        code = model.code,
      )
  }
}
