/*
 * Converts a SubstanceDefinition.SourceMaterial to and from a flat serializable form whose fields
 * are all nullable, and the file-level UseSerializers sends every Extension and CodeableConcept
 * property through the named serializers. fromModel turns empty lists into null, and toModel turns
 * null lists back into empty ones, so a round trip keeps list contents but treats an absent list
 * and an empty list the same.
 */
@file:UseSerializers(ExtensionSerializer::class, CodeableConceptSerializer::class)

package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every property defaults to null, so input that leaves out a field still decodes.
 */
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
   * Scalar fields pass through unchanged; only the three lists get the null-to-empty default.
   */
  fun toModel(): SubstanceDefinition.SourceMaterial =
      SubstanceDefinition.SourceMaterial(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          genus = genus,
          species = species,
          part = part,
          countryOfOrigin = countryOfOrigin ?: emptyList(),
      )

  companion object {
    fun fromModel(model: SubstanceDefinition.SourceMaterial): SubstanceDefinitionSourceMaterialSurrogate =
        SubstanceDefinitionSourceMaterialSurrogate(
            id = model.id,
            extension =
                model.extension.let {
                  // An empty list maps to null, so a model with no extensions gets extension =
                  // null rather than an empty list.
                  if (it.isEmpty()) null
                  else it
                },
            modifierExtension =
                model.modifierExtension.let {
                  if (it.isEmpty()) null
                  else it
                },
            type = model.type,
            genus = model.genus,
            species = model.species,
            part = model.part,
            countryOfOrigin =
                model.countryOfOrigin.let {
                  if (it.isEmpty()) null
                  else it
                },
        )
  }
}
