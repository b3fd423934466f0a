/*
 * Mirrors a packaging property of a packaged product definition as a serializable class whose
 * fields carry the serializers kotlinx.serialization uses. fromModel builds the surrogate from the
 * model and toModel rebuilds the model, so encoding and decoding pass through this class.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingPropertyValueSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoded input without it cannot build the surrogate; every other field
 * may be absent and then defaults to null.
 */
@Serializable
public data class PackagedProductDefinitionPackagingPropertySurrogate(
  public var id: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = PackagedProductDefinitionPackagingPropertyValueSerializer::class)
  public var `value`: PackagedProductDefinition.Packaging.Property.Value? = null
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null for them.
   */
  public fun toModel(): PackagedProductDefinition.Packaging.Property =
      PackagedProductDefinition.Packaging.Property(
          id = id,
          extension = `extension` ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          type = type,
          value = value
      )

  public companion object {
    // Empty lists turn into null, the reverse of toModel, so a round trip keeps an empty list
    // empty.
    public fun fromModel(model: PackagedProductDefinition.Packaging.Property):
        PackagedProductDefinitionPackagingPropertySurrogate =
        PackagedProductDefinitionPackagingPropertySurrogate(
            id = model.id,
            `extension` = model.`extension`.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            value = model.value
        )
  }
}
