/*
 * Maps the FractionDescription part of SubstanceSourceMaterial to and from a serializable form in
 * FHIR JSON layout. fromModel is used before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSourceMaterialFractionDescriptionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var fraction: String? = null,
  var _fraction: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var materialType: CodeableConcept? = null,
) {
  /**
   * fraction is rebuilt from its raw string and its underscore-prefixed Element by String.of.
   * Extension lists that are missing from the data come back as empty lists.
   */
  fun toModel(): SubstanceSourceMaterial.FractionDescription =
    SubstanceSourceMaterial.FractionDescription(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      fraction = dev.ohs.fhir.model.r4.String.of(fraction, _fraction),
      materialType = materialType,
    )

  companion object {
    // Empty extension lists are written as null, and fraction is split into its raw string and its
    // Element. materialType is passed through unchanged.
    fun fromModel(model: SubstanceSourceMaterial.FractionDescription): SubstanceSourceMaterialFractionDescriptionSurrogate =
      SubstanceSourceMaterialFractionDescriptionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        fraction = model.fraction?.value,
        _fraction = model.fraction?.toElement(),
        materialType = model.materialType,
      )
  }
}
