/*
 * Converts a SubstanceSourceMaterial.Organism to and from a flat serializable shape. The surrogate
 * holds the intraspecific description as a plain string plus a separate Element under the
 * underscore-prefixed name. It also stores empty lists as null. Round trips therefore treat an
 * empty list and an absent list alike.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSourceMaterialOrganismSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var family: CodeableConcept? = null,
  var genus: CodeableConcept? = null,
  var species: CodeableConcept? = null,
  var intraspecificType: CodeableConcept? = null,
  var intraspecificDescription: String? = null,
  var _intraspecificDescription: dev.ohs.fhir.model.r4.Element? = null,
  var author: List<SubstanceSourceMaterial.Organism.Author>? = null,
  var hybrid: SubstanceSourceMaterial.Organism.Hybrid? = null,
  var organismGeneral: SubstanceSourceMaterial.Organism.OrganismGeneral? = null,
) {
  /**
   * Null lists come back as empty lists, and the string and its Element are joined again through
   * String.of.
   */
  fun toModel(): SubstanceSourceMaterial.Organism {
    return SubstanceSourceMaterial.Organism(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      family = family,
      genus = genus,
      species = species,
      intraspecificType = intraspecificType,
      intraspecificDescription =
        dev.ohs.fhir.model.r4.String.of(intraspecificDescription, _intraspecificDescription),
      author = author ?: emptyList(),
      hybrid = hybrid,
      organismGeneral = organismGeneral,
    )
  }

  companion object {
    fun fromModel(
      model: SubstanceSourceMaterial.Organism,
    ): SubstanceSourceMaterialOrganismSurrogate {
      // Empty lists become null, so an organism with no authors stores author as null. A null
      // intraspecificDescription sets both its value field and its Element field to null. Other
      // fields are passed through unchanged.
      return SubstanceSourceMaterialOrganismSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        family = model.family,
        genus = model.genus,
        species = model.species,
        intraspecificType = model.intraspecificType,
        intraspecificDescription = model.intraspecificDescription?.value,
        _intraspecificDescription = model.intraspecificDescription?.toElement(),
        author = model.author.takeIf { it.isNotEmpty() },
        hybrid = model.hybrid,
        organismGeneral = model.organismGeneral,
      )
    }
  }
}
