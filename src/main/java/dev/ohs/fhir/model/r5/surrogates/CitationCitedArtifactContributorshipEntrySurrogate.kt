/*
 * Converts a single contributorship entry of a cited artifact between its model class and a
 * serializable surrogate. Its primitives are split into a value and an underscore Element:
 * forenameInitials, correspondingContact and rankingOrder. toModel joins each pair back through
 * its wrapper's of factory, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipEntryContributionInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * contributor is the only field without a default, so decoding fails when it is missing.
 * rankingOrder is held as a plain Int, and the PositiveInt wrapper is applied only in toModel.
 */
@Serializable
internal data class CitationCitedArtifactContributorshipEntrySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var contributor: Reference,
  var forenameInitials: String? = null,
  var _forenameInitials: Element? = null,
  var affiliation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var contributionType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  var contributionInstance: List<@Serializable(with = CitationCitedArtifactContributorshipEntryContributionInstanceSerializer::class) Citation.CitedArtifact.Contributorship.Entry.ContributionInstance>? = null,
  var correspondingContact: Boolean? = null,
  var _correspondingContact: Element? = null,
  var rankingOrder: Int? = null,
  var _rankingOrder: Element? = null,
) {
  /**
   * String and Boolean are written as dev.ohs.fhir.model.r5.String and
   * dev.ohs.fhir.model.r5.Boolean so they do not clash with the Kotlin types that the surrogate's
   * own fields use. Null lists become empty lists.
   */
  fun toModel(): Citation.CitedArtifact.Contributorship.Entry =
    Citation.CitedArtifact.Contributorship.Entry(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      contributor = contributor,
      forenameInitials = dev.ohs.fhir.model.r5.String.of(forenameInitials, _forenameInitials),
      affiliation = affiliation.orEmpty(),
      contributionType = contributionType.orEmpty(),
      role = role,
      contributionInstance = contributionInstance.orEmpty(),
      correspondingContact = dev.ohs.fhir.model.r5.Boolean.of(correspondingContact, _correspondingContact),
      rankingOrder = PositiveInt.of(rankingOrder, _rankingOrder),
    )

  companion object {
    // Optional primitives use ?., so an absent forenameInitials, correspondingContact or
    // rankingOrder leaves both its value and its element null. Empty lists are stored as null.
    fun fromModel(model: Citation.CitedArtifact.Contributorship.Entry): CitationCitedArtifactContributorshipEntrySurrogate =
      CitationCitedArtifactContributorshipEntrySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        contributor = model.contributor,
        forenameInitials = model.forenameInitials?.value,
        _forenameInitials = model.forenameInitials?.toElement(),
        affiliation = model.affiliation.ifEmpty { null },
        contributionType = model.contributionType.ifEmpty { null },
        role = model.role,
        contributionInstance = model.contributionInstance.ifEmpty { null },
        correspondingContact = model.correspondingContact?.value,
        _correspondingContact = model.correspondingContact?.toElement(),
        rankingOrder = model.rankingOrder?.value,
        _rankingOrder = model.rankingOrder?.toElement(),
      )
  }
}
