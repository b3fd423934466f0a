/*
 * Maps a citation contributorship entry between the model type
 * Citation.CitedArtifact.Contributorship.Entry and a flat serializable surrogate. Each primitive
 * field is held as a raw value plus an underscore-prefixed Element, following the FHIR JSON
 * convention for a primitive's id and extensions. toModel joins each pair through the type's of
 * factory, and fromModel splits it again. Lists are null in the surrogate when empty and empty in
 * the model when null. name and role are encoded with their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.HumanNameSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a key leaves that property null
 * instead of failing.
 */
@Serializable
data class CitationCitedArtifactContributorshipEntrySurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  @Serializable(with = HumanNameSerializer::class) val name: HumanName? = null,
  val initials: String? = null,
  val _initials: Element? = null,
  val collectiveName: String? = null,
  val _collectiveName: Element? = null,
  val identifier: List<Identifier>? = null,
  val affiliationInfo: List<Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo>? = null,
  val address: List<Address>? = null,
  val telecom: List<ContactPoint>? = null,
  val contributionType: List<CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) val role: CodeableConcept? = null,
  val contributionInstance:
    List<Citation.CitedArtifact.Contributorship.Entry.ContributionInstance>? = null,
  val correspondingContact: Boolean? = null,
  val _correspondingContact: Element? = null,
  val listOrder: Int? = null,
  val _listOrder: Element? = null,
) {
  /**
   * Builds the model entry. Each list passes through orEmpty, so an absent list becomes an empty
   * one. Each value and Element pair is handed together to String.of, Boolean.of or
   * PositiveInt.of; for example, listOrder 3 with a null _listOrder becomes PositiveInt.of(value =
   * 3, element = null).
   */
  fun toModel() =
    Citation.CitedArtifact.Contributorship.Entry(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = name,
      initials =
        dev.ohs.fhir.model.r4b.String.of(
          value = initials,
          element = _initials,
        ),
      collectiveName =
        dev.ohs.fhir.model.r4b.String.of(
          value = collectiveName,
          element = _collectiveName,
        ),
      identifier = identifier.orEmpty(),
      affiliationInfo = affiliationInfo.orEmpty(),
      address = address.orEmpty(),
      telecom = telecom.orEmpty(),
      contributionType = contributionType.orEmpty(),
      role = role,
      contributionInstance = contributionInstance.orEmpty(),
      correspondingContact =
        dev.ohs.fhir.model.r4b.Boolean.of(
          value = correspondingContact,
          element = _correspondingContact,
        ),
      listOrder =
        PositiveInt.of(
          value = listOrder,
          element = _listOrder,
        ),
    )

  companion object {
    // The reverse of toModel: ifEmpty { null } turns an empty model list into null, so model
    // identifier = emptyList() becomes identifier = null here and an empty list again after
    // toModel. Safe calls split each primitive, and a null model field leaves both the value and
    // its underscore Element null.
    fun fromModel(model: Citation.CitedArtifact.Contributorship.Entry) =
      CitationCitedArtifactContributorshipEntrySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name,
        initials = model.initials?.value,
        _initials = model.initials?.toElement(),
        collectiveName = model.collectiveName?.value,
        _collectiveName = model.collectiveName?.toElement(),
        identifier = model.identifier.ifEmpty { null },
        affiliationInfo = model.affiliationInfo.ifEmpty { null },
        address = model.address.ifEmpty { null },
        telecom = model.telecom.ifEmpty { null },
        contributionType = model.contributionType.ifEmpty { null },
        role = model.role,
        contributionInstance = model.contributionInstance.ifEmpty { null },
        correspondingContact = model.correspondingContact?.value,
        _correspondingContact = model.correspondingContact?.toElement(),
        listOrder = model.listOrder?.value,
        _listOrder = model.listOrder?.toElement(),
      )
  }
}
