/*
 * Converts a substance source material organism hybrid between its model form and a flat
 * serializable form. Each string field of the model is held here as two properties: the plain
 * value and an underscore-prefixed Element for its id and extensions. fromModel splits each pair
 * apart, and toModel joins it back through String.of.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String.Companion.of
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial.Organism.Hybrid
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The underscore pairs follow the JSON layout where a primitive's value and its metadata sit under
 * sibling keys; either half of a pair may be null on its own.
 */
@Serializable
public data class SubstanceSourceMaterialOrganismHybridSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var maternalOrganismId: String? = null,
  public var _maternalOrganismId: Element? = null,
  public var maternalOrganismName: String? = null,
  public var _maternalOrganismName: Element? = null,
  public var paternalOrganismId: String? = null,
  public var _paternalOrganismId: Element? = null,
  public var paternalOrganismName: String? = null,
  public var _paternalOrganismName: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var hybridType: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them; hybridType
   * passes through unchanged.
   */
  public fun toModel(): Hybrid =
    Hybrid(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      maternalOrganismId = of(maternalOrganismId, _maternalOrganismId),
      maternalOrganismName = of(maternalOrganismName, _maternalOrganismName),
      paternalOrganismId = of(paternalOrganismId, _paternalOrganismId),
      paternalOrganismName = of(paternalOrganismName, _paternalOrganismName),
      hybridType = hybridType,
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel, so an empty list and a missing
    // one both come back as the same empty model list. A null model string leaves both halves of
    // its pair null.
    public fun fromModel(model: Hybrid): SubstanceSourceMaterialOrganismHybridSurrogate =
      SubstanceSourceMaterialOrganismHybridSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
