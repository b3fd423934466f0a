/*
 * Converts a ConditionDefinition observation entry to and from its serializable surrogate.
 * category and code are CodeableConcepts passed through unchanged to CodeableConceptSerializer.
 * Only the two extension lists change shape: fromModel writes empty lists as null, and toModel
 * reads them back as empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * category and code both default to null, so input that lacks either one still decodes.
 */
@Serializable
internal data class ConditionDefinitionObservationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  fun toModel(): ConditionDefinition.Observation =
    ConditionDefinition.Observation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      code = code,
    )

  companion object {
    fun fromModel(model: ConditionDefinition.Observation): ConditionDefinitionObservationSurrogate =
      ConditionDefinitionObservationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        code = model.code,
      )
  }
}
