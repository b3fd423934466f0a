/*
 * Converts a substance definition property between its domain model and a flat serializable form
 * for kotlinx.serialization, where each complex field uses its own serializer. The two directions
 * mirror each other on the extension lists: absent lists decode as empty, and empty lists are
 * stored as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionPropertyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = SubstanceDefinitionPropertyValueSerializer::class)
  var value: SubstanceDefinition.Property.Value? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists; id, type and
   * value pass through unchanged.
   */
  fun toModel(): SubstanceDefinition.Property =
    SubstanceDefinition.Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = value,
    )

  companion object {
    // Empty extension lists become null, so toModel on the result gives back empty lists and the
    // round trip keeps them.
    fun fromModel(model: SubstanceDefinition.Property): SubstanceDefinitionPropertySurrogate =
      with(model) {
        SubstanceDefinitionPropertySurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          value = value,
        )
      }
  }
}
