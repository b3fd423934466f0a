/*
 * Converts a StructureMap group rule target parameter between its model form and a serializable
 * surrogate, with its value handled by a dedicated serializer. fromModel stores empty extension
 * lists as null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import kotlinx.serialization.Serializable

// Kotlinx Serialization surrogates for data classes.
//
// These classes are used to serialize and deserialize data classes.

@Serializable
internal data class StructureMapGroupRuleTargetParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
  var value: StructureMap.Group.Rule.Target.Parameter.Value,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null; id and value are
   * copied as they are.
   */
  fun toModel(): StructureMap.Group.Rule.Target.Parameter =
    StructureMap.Group.Rule.Target.Parameter(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      value = value,
    )

  companion object {
    // Empty extension lists become null, so a parameter with no extensions yields null surrogate
    // fields.
    fun fromModel(model: StructureMap.Group.Rule.Target.Parameter) =
      StructureMapGroupRuleTargetParameterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        value = model.value,
      )
  }
}
