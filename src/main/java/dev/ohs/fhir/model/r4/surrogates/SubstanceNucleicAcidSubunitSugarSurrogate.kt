/*
 * Converts a SubstanceNucleicAcid.Subunit.Sugar to and from a flat serializable form in which each
 * string field is split into a value field and an underscore-prefixed Element field. toModel
 * merges each pair back through String.of, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceNucleicAcidSubunitSugarSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  var residueSite: String? = null,
  var _residueSite: Element? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists.
   */
  fun toModel(): SubstanceNucleicAcid.Subunit.Sugar =
    SubstanceNucleicAcid.Subunit.Sugar(
      this.id,
      this.extension.orEmpty(),
      this.modifierExtension.orEmpty(),
      this.identifier,
      dev.ohs.fhir.model.r4.String.of(this.name, this._name),
      dev.ohs.fhir.model.r4.String.of(this.residueSite, this._residueSite),
    )

  companion object {
    // Empty extension lists become null, and toModel turns null back into empty, so a round trip
    // keeps the lists unchanged; a null name or residueSite sets both of its fields to null.
    fun fromModel(model: SubstanceNucleicAcid.Subunit.Sugar): SubstanceNucleicAcidSubunitSugarSurrogate =
      SubstanceNucleicAcidSubunitSugarSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.identifier,
        model.name?.value,
        model.name?.toElement(),
        model.residueSite?.value,
        model.residueSite?.toElement(),
      )
  }
}
