/*
 * Converts a substance source material organism hybrid between its model form and a flat
 * serializable surrogate. Each string field is split into a plain value property and an
 * underscore-prefixed Element property. toModel joins each pair back with String.of, and fromModel
 * splits them again, so the two methods are meant to be used as a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON keys that are absent decode to null instead of failing.
 */
@Serializable
internal data class SubstanceSourceMaterialOrganismHybridSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var maternalOrganismId: String? = null,
  var _maternalOrganismId: Element? = null,
  var maternalOrganismName: String? = null,
  var _maternalOrganismName: Element? = null,
  var paternalOrganismId: String? = null,
  var _paternalOrganismId: Element? = null,
  var paternalOrganismName: String? = null,
  var _paternalOrganismName: Element? = null,
  var hybridType: CodeableConcept? = null,
) {
  /**
   * orEmpty turns a null extension list into an empty list, because the model always holds lists.
   * The id and hybridType values pass through unchanged.
   */
  fun toModel(): SubstanceSourceMaterial.Organism.Hybrid =
    SubstanceSourceMaterial.Organism.Hybrid(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      maternalOrganismId =
        dev.ohs.fhir.model.r5.String.of(value = maternalOrganismId, element = _maternalOrganismId),
      maternalOrganismName =
        dev.ohs.fhir.model.r5.String.of(
          value = maternalOrganismName,
          element = _maternalOrganismName,
        ),
      paternalOrganismId =
        dev.ohs.fhir.model.r5.String.of(value = paternalOrganismId, element = _paternalOrganismId),
      paternalOrganismName =
        dev.ohs.fhir.model.r5.String.of(
          value = paternalOrganismName,
          element = _paternalOrganismName,
        ),
      hybridType = hybridType,
    )

  companion object {
    // takeIf maps an empty extension list to null, so it is left out when serialized; toModel
    // turns it back into an empty list. The safe calls give null for both the value and the
    // Element when a model field is null.
    fun fromModel(
      model: SubstanceSourceMaterial.Organism.Hybrid,
    ): SubstanceSourceMaterialOrganismHybridSurrogate =
      SubstanceSourceMaterialOrganismHybridSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        maternalOrganismId = model.maternalOrganismId?.value,
        _maternalOrganismId = model.maternalOrganismId?.toElement(),
        maternalOrganismName = model.maternalOrganismName?.value,
        _maternalOrganismName = model.maternalOrganismName?.toElement(),
        paternalOrganismId = model.paternalOrganismId?.value,
        _paternalOrganismId = model.paternalOrganismId?.toElement(),
        paternalOrganismName = model.paternalOrganismName?.value,
        _paternalOrganismName = model.paternalOrganismName?.toElement(),
        hybridType = model.hybridType,
      )
  }
}
