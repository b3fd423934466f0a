/*
 * Converts DeviceDefinition.Capability to and from its serializable surrogate. toModel copies id
 * and type and turns null lists into empty ones, while fromModel stores empty lists as null. type
 * is the one property without a default, so kotlinx.serialization rejects input that lacks it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDefinitionCapabilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  var description: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  fun toModel(): DeviceDefinition.Capability =
    DeviceDefinition.Capability(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      description = description.orEmpty(),
    )

  companion object {
    // type is copied directly because the model always holds one; only description and the two
    // extension lists can collapse to null.
    fun fromModel(model: DeviceDefinition.Capability): DeviceDefinitionCapabilitySurrogate =
      DeviceDefinitionCapabilitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        description = model.description.takeIf { it.isNotEmpty() },
      )
  }
}
