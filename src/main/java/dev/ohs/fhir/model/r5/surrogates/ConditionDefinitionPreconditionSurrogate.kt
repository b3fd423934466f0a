/*
 * Converts a ConditionDefinition precondition to and from its serializable surrogate. fromModel
 * writes the type enumeration as its code plus an _type Element. toModel parses the code back with
 * fromCode and rejoins it with _type, while code and value pass through their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionPreconditionValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default, so kotlinx.serialization rejects input that lacks it instead of building a
 * partial precondition.
 */
@Serializable
internal data class ConditionDefinitionPreconditionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ConditionDefinitionPreconditionValueSerializer::class) var value: ConditionDefinition.Precondition.Value? = null,
) {
  fun toModel(): ConditionDefinition.Precondition =
    ConditionDefinition.Precondition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(ConditionDefinition.ConditionPreconditionType.fromCode(type!!), _type),
      code = code,
      value = value,
    )

  companion object {
    fun fromModel(model: ConditionDefinition.Precondition): ConditionDefinitionPreconditionSurrogate =
      ConditionDefinitionPreconditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        code = model.code,
        value = model.value,
      )
  }
}
