/*
 * Mirrors a ManufacturedItemDefinition.Property as a kotlinx-serializable data class, with
 * extensions, type and value handled by their own serializers. toModel and fromModel convert
 * between the two forms.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ManufacturedItemDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ManufacturedItemDefinitionPropertyValueSerializer
import kotlinx.serialization.Serializable

/**
 * type is the only constructor parameter without a default, so decoding input that lacks it fails
 * with a missing-field error.
 */
@Serializable
public data class ManufacturedItemDefinitionPropertySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(ManufacturedItemDefinitionPropertyValueSerializer::class)
  public var value: ManufacturedItemDefinition.Property.Value? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them, while id,
   * type and value pass through unchanged.
   */
  public fun toModel(): ManufacturedItemDefinition.Property =
    ManufacturedItemDefinition.Property(id, extension ?: emptyList(), modifierExtension ?: emptyList(), type, value)

  public companion object {
    // This reverses toModel by turning empty lists into null, so an empty list and a missing list
    // look the same after a round trip.
    public fun fromModel(model: ManufacturedItemDefinition.Property): ManufacturedItemDefinitionPropertySurrogate =
      ManufacturedItemDefinitionPropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
  }
}
