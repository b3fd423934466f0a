/*
 * Holds a source-material part description in a serializable form and converts it to and from the
 * model type. fromModel turns empty extension lists into null, matching the field defaults, and
 * toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceSourceMaterialPartDescriptionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var part: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var partLocation: CodeableConcept? = null,
) {
  /**
   * Arguments are positional, so their order must match the PartDescription constructor. A missing
   * extension or modifierExtension list becomes an empty list.
   */
  fun toModel(): SubstanceSourceMaterial.PartDescription {
    return SubstanceSourceMaterial.PartDescription(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      part,
      partLocation,
    )
  }

  companion object {
    /**
     * Example: an empty modifierExtension list is stored as null here, then comes back as an empty
     * list from toModel, so a round trip keeps the model unchanged.
     */
    fun fromModel(model: SubstanceSourceMaterial.PartDescription): SubstanceSourceMaterialPartDescriptionSurrogate {
      return SubstanceSourceMaterialPartDescriptionSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.part,
        model.partLocation,
      )
    }
  }
}
