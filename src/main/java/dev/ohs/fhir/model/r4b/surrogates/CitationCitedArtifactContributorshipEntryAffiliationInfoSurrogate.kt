/*
 * Converts a citation contributor's affiliation entry between its model type and a serializable
 * shape. That shape follows the FHIR JSON layout, where each primitive string has a plain value
 * field plus an underscore-prefixed Element for its id and extensions. toModel joins each pair
 * back together and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var affiliation: String? = null,
  var _affiliation: Element? = null,
  var role: String? = null,
  var _role: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
) {
  fun toModel(): Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo {
    return Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      affiliation = dev.ohs.fhir.model.r4b.String.of(affiliation, _affiliation),
      role = dev.ohs.fhir.model.r4b.String.of(role, _role),
      identifier = identifier ?: emptyList(),
    )
  }

  companion object {
    fun fromModel(
      model: Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo,
    ): CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate {
      return CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        affiliation = model.affiliation?.value,
        _affiliation = model.affiliation?.toElement(),
        role = model.role?.value,
        _role = model.role?.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
      )
    }
  }
}
