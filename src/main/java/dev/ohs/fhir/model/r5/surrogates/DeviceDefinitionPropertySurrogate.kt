/*
 * Converts DeviceDefinition.Property to and from a form that kotlinx.serialization can encode and
 * decode. fromModel turns empty extension lists into null, and toModel turns null back into empty
 * lists, so missing lists read back as empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * type and value have no defaults, so decoding fails if either field is absent from the input.
 */
@Serializable
data class DeviceDefinitionPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = DeviceDefinitionPropertyValueSerializer::class) var value: DeviceDefinition.Property.Value
) {
  /**
   * Only the two extension lists are adjusted. Every other field is passed through as it is.
   */
  fun toModel(): DeviceDefinition.Property {
    return DeviceDefinition.Property(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = value
    )
  }

  companion object {
    /**
     * ifEmpty { null } stores null for an empty list, and toModel reverses this.
     */
    fun fromModel(model: DeviceDefinition.Property) =
      DeviceDefinitionPropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value
      )
  }
}
