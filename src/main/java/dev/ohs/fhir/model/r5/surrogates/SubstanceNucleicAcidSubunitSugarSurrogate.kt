/*
 * Converts a SubstanceNucleicAcid subunit sugar between the model type and a flat, serializable
 * shape. toModel and fromModel are the two directions around kotlinx serialization of this class.
 * Each string field is split into a plain value and an underscore-prefixed Element, which is how
 * FHIR JSON separates primitive values from their metadata.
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
public data class SubstanceNucleicAcidSubunitSugarSurrogate(
  public var id: String? = null,

  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = IdentifierSerializer::class)
  public var identifier: Identifier? = null,

  public var name: String? = null,

  public var _name: Element? = null,

  public var residueSite: String? = null,

  public var _residueSite: Element? = null,
) {
  /**
   * Missing lists become empty lists. Each string is rebuilt by passing its value and its sibling
   * Element to String.of.
   */
  public fun toModel(): SubstanceNucleicAcid.Subunit.Sugar =
    SubstanceNucleicAcid.Subunit.Sugar(
      id = id,
      `extension` = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      residueSite = dev.ohs.fhir.model.r5.String.of(residueSite, _residueSite),
    )

  public companion object {
    // Empty lists map to null, so a sugar with no extensions leaves extension null. A null name
    // gives null for both name and _name.
    public fun fromModel(model: SubstanceNucleicAcid.Subunit.Sugar):
        SubstanceNucleicAcidSubunitSugarSurrogate = SubstanceNucleicAcidSubunitSugarSurrogate(
      id = model.id,
      extension = model.extension.takeIf { list -> list.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
      identifier = model.identifier,
      name = model.name?.value,
      _name = model.name?.toElement(),
      residueSite = model.residueSite?.value,
      _residueSite = model.residueSite?.toElement(),
    )
  }
}
