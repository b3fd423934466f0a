/*
 * Converts a nucleic acid subunit linkage between its model object and a flat serializable record,
 * in both directions. Each string primitive is split into a raw value and an underscore-prefixed
 * Element, the way FHIR JSON carries a primitive's metadata, and the two are joined again on the
 * way back. Empty extension lists on the model side become null in the record.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceNucleicAcidSubunitLinkageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var connectivity: String? = null,
  var _connectivity: Element? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  var residueSite: String? = null,
  var _residueSite: Element? = null,
) {
  /**
   * String.of joins each value with its own Element, and orEmpty gives the model non-null
   * extension lists; identifier passes through unchanged.
   */
  fun toModel(): SubstanceNucleicAcid.Subunit.Linkage =
    SubstanceNucleicAcid.Subunit.Linkage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      connectivity = dev.ohs.fhir.model.r5.String.of(connectivity, _connectivity),
      identifier = identifier,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      residueSite = dev.ohs.fhir.model.r5.String.of(residueSite, _residueSite),
    )

  companion object {
    // Empty lists map to null here and back to empty in toModel, so a missing list and an empty
    // one end in the same model state.
    fun fromModel(model: SubstanceNucleicAcid.Subunit.Linkage): SubstanceNucleicAcidSubunitLinkageSurrogate =
      SubstanceNucleicAcidSubunitLinkageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        connectivity = model.connectivity?.value,
        _connectivity = model.connectivity?.toElement(),
        identifier = model.identifier,
        name = model.name?.value,
        _name = model.name?.toElement(),
        residueSite = model.residueSite?.value,
        _residueSite = model.residueSite?.toElement(),
      )
  }
}
