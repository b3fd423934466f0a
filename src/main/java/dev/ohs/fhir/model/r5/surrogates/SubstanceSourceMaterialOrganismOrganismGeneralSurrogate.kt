/*
 * Carries an organism's kingdom, phylum, class and order in serializable form and converts it to
 * and from SubstanceSourceMaterial.Organism.OrganismGeneral. The two conversions mirror each
 * other, so empty and absent extension lists map onto each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so input that leaves out any field still decodes.
 */
@Serializable
data class SubstanceSourceMaterialOrganismOrganismGeneralSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var kingdom: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var phylum: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var `class`: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var order: CodeableConcept? = null,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so the model never holds
   * null there; the other fields pass through unchanged.
   */
  fun toModel(): SubstanceSourceMaterial.Organism.OrganismGeneral =
    SubstanceSourceMaterial.Organism.OrganismGeneral(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      kingdom = kingdom,
      phylum = phylum,
      `class` = `class`,
      order = order,
    )

  companion object {
    // Empty extension lists become null: a model with no extensions gives extension = null, and
    // toModel turns that back into an empty list.
    fun fromModel(model: SubstanceSourceMaterial.Organism.OrganismGeneral):
        SubstanceSourceMaterialOrganismOrganismGeneralSurrogate =
      SubstanceSourceMaterialOrganismOrganismGeneralSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        kingdom = model.kingdom,
        phylum = model.phylum,
        `class` = model.`class`,
        order = model.order,
      )
  }
}
