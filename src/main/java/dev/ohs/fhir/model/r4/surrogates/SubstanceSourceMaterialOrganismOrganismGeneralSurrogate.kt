/*
 * Converts the general classification of a SubstanceSourceMaterial organism to and from a flat
 * serializable form. fromModel copies each field but turns empty extension lists into null, and
 * toModel turns null lists back into empty ones, so empty and missing lists round-trip to the same
 * model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding still works when any field is
 * absent.
 */
@Serializable
public data class SubstanceSourceMaterialOrganismOrganismGeneralSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var kingdom: CodeableConcept? = null,
    public var phylum: CodeableConcept? = null,
    public var `class`: CodeableConcept? = null,
    public var order: CodeableConcept? = null,
) {
  public companion object {
    /**
     * The model's extension lists are non-null, so ifEmpty applies directly.
     */
    public fun fromModel(
        model: SubstanceSourceMaterial.Organism.OrganismGeneral
    ): SubstanceSourceMaterialOrganismOrganismGeneralSurrogate =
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

  /**
   * A null list becomes emptyList() because the model needs non-null lists.
   */
  public fun toModel(): SubstanceSourceMaterial.Organism.OrganismGeneral =
      SubstanceSourceMaterial.Organism.OrganismGeneral(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          kingdom = kingdom,
          phylum = phylum,
          `class` = `class`,
          order = order,
      )
}
