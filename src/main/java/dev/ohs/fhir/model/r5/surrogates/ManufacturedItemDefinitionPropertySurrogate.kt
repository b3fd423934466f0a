/*
 * Bridges ManufacturedItemDefinition.Property and a kotlinx-serializable mirror of it: fields
 * decode through the named custom serializers, then toModel builds the model, and fromModel goes
 * the other way for encoding, with extension lists treated as absent (null) here but as lists in
 * the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionPropertyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ManufacturedItemDefinitionPropertySurrogate
public constructor(
  public var id: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
  @Serializable(with = ManufacturedItemDefinitionPropertyValueSerializer::class)
  public var `value`: ManufacturedItemDefinition.Property.Value? = null,
) {
  // Null extension lists become empty lists, so the model never holds null lists.
  public fun toModel(): ManufacturedItemDefinition.Property =
    ManufacturedItemDefinition.Property(
      id,
      `extension` ?: emptyList(),
      modifierExtension ?: emptyList(),
      type,
      `value`
    )

  public companion object {
    // Empty lists become null, the constructor default; a model with no extensions thus
    // round-trips to empty lists again.
    public fun fromModel(model: ManufacturedItemDefinition.Property):
        ManufacturedItemDefinitionPropertySurrogate = model.run {
      ManufacturedItemDefinitionPropertySurrogate(
        id,
        `extension`.ifEmpty { null },
        modifierExtension.ifEmpty { null },
        type,
        `value`
      )
    }
  }
}
