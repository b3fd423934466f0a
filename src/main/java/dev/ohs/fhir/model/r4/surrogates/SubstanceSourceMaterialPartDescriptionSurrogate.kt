/*
 * Converts a SubstanceSourceMaterial.PartDescription to and from a serializable form, using the
 * custom serializers for its Extension and CodeableConcept fields. An empty list in the model and
 * a null list in the surrogate stand for the same thing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSourceMaterialPartDescriptionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var part: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var partLocation: CodeableConcept? = null
) {
  /**
   * A null extension or modifierExtension list becomes an empty list. The id, part and
   * partLocation fields are copied unchanged.
   */
  fun toModel() =
      SubstanceSourceMaterial.PartDescription(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          part = part,
          partLocation = partLocation
      )

  companion object {
    // The reverse of toModel: an empty list becomes null, so both directions leave no extensions
    // unchanged.
    fun fromModel(model: SubstanceSourceMaterial.PartDescription) =
        SubstanceSourceMaterialPartDescriptionSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            part = model.part,
            partLocation = model.partLocation
        )
  }
}
