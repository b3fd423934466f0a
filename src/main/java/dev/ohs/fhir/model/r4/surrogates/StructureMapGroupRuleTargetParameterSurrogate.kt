/*
 * Converts a StructureMap group rule target parameter between its model class and this
 * serializable form, which holds nullable extension lists and a value read and written by its own
 * serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupRuleTargetParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
  var value: StructureMap.Group.Rule.Target.Parameter.Value,
) {

  /**
   * Null extension lists become empty lists, so the model never holds null there; id and value
   * pass through unchanged.
   */
  fun toModel(): StructureMap.Group.Rule.Target.Parameter {
    return StructureMap.Group.Rule.Target.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      value = value
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, the reverse of toModel, so a model without extensions comes
     * back from toModel with empty lists again.
     */
    fun fromModel(
      model: StructureMap.Group.Rule.Target.Parameter
    ): StructureMapGroupRuleTargetParameterSurrogate {
      return StructureMapGroupRuleTargetParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value
      )
    }
  }
}
