/*
 * Converts SubstanceDefinition.SourceMaterial to and from a serializable surrogate with the same
 * fields. The list fields are kept as null in the surrogate when empty and come back as empty
 * lists in the model, so a round trip keeps the same content.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionSourceMaterialSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var genus: CodeableConcept? = null,
  var species: CodeableConcept? = null,
  var part: CodeableConcept? = null,
  var countryOfOrigin: List<CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list, so an absent list and an empty one give the same model.
   */
  fun toModel(): SubstanceDefinition.SourceMaterial {
    return SubstanceDefinition.SourceMaterial(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      genus = genus,
      species = species,
      part = part,
      countryOfOrigin = countryOfOrigin ?: emptyList(),
    )
  }

  companion object {
    /**
     * ifEmpty turns each empty list into null. For example, countryOfOrigin = [] is stored as
     * null, and toModel turns it back into [].
     */
    fun fromModel(model: SubstanceDefinition.SourceMaterial) =
      with(model) {
        SubstanceDefinitionSourceMaterialSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          genus = genus,
          species = species,
          part = part,
          countryOfOrigin = countryOfOrigin.ifEmpty { null },
        )
      }
  }
}
