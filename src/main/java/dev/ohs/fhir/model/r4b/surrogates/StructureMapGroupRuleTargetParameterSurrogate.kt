/*
 * Converts a StructureMap target parameter to and from a serializable form in which missing
 * extension lists are null rather than empty, and whose value uses its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.StructureMap.Group.Rule.Target.Parameter
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StructureMapGroupRuleTargetParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
  var value: Parameter.Value,
) {
  /**
   * Null lists become empty lists, so a surrogate made by fromModel turns back into an equal
   * model.
   */
  fun toModel() =
    Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      value = value,
    )

  companion object {
    // Empty lists are stored as null, the reverse of what toModel does.
    fun fromModel(model: Parameter) =
      StructureMapGroupRuleTargetParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
      )
  }
}
