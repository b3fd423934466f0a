/*
 * Converts SubstanceDefinition.Property to and from a flat class that kotlinx.serialization can
 * encode, with each field routed through its own serializer. The companion fromModel builds this
 * form from the model, and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionPropertyValueSerializer
import kotlinx.serialization.Serializable

/**
 * Because type has no default, decoding fails when it is missing; every other field may be absent
 * and then stays null.
 */
@Serializable
public data class SubstanceDefinitionPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = SubstanceDefinitionPropertyValueSerializer::class)
  var `value`: SubstanceDefinition.Property.Value? = null,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null lists.
   */
  public fun toModel(): SubstanceDefinition.Property {
    return SubstanceDefinition.Property(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      value = value,
    )
  }

  public companion object {
    /**
     * Empty lists become null, the inverse of toModel, so an empty list and a missing one lead to
     * the same model.
     */
    public fun fromModel(model: SubstanceDefinition.Property): SubstanceDefinitionPropertySurrogate {
      return SubstanceDefinitionPropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
    }
  }
}
