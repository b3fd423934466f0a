/*
 * Converts a SubstanceSourceMaterial.FractionDescription to and from a flat serializable form,
 * where toModel rebuilds the model and fromModel builds the surrogate from it. The fraction
 * primitive is carried as two fields, its plain value in fraction and its id and extensions in
 * _fraction, following the FHIR JSON underscore convention.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceSourceMaterialFractionDescriptionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var fraction: String? = null,
  public var _fraction: Element? = null,
  public var materialType: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, and String.of merges fraction with _fraction back
   * into a single primitive.
   */
  public fun toModel(): SubstanceSourceMaterial.FractionDescription = SubstanceSourceMaterial.FractionDescription(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    fraction = dev.ohs.fhir.model.r5.String.of(fraction, _fraction),
    materialType = materialType,
  )

  public companion object {
    // Empty extension lists become null, so an empty list and a null list both come back as an
    // empty list after toModel.
    public fun fromModel(model: SubstanceSourceMaterial.FractionDescription):
        SubstanceSourceMaterialFractionDescriptionSurrogate =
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
