/*
 * Bridges the EpisodeOfCare model and a flat serializable form. kotlinx.serialization reads or
 * writes the surrogate, and toModel or fromModel then converts it to or from the model. Each
 * primitive value travels as a plain string next to an underscore-prefixed Element, and the two
 * are merged back into one typed value. Lists are nullable in the surrogate but non-null in the
 * model, so the two converters translate between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.EpisodeOfCareStatusHistorySerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Property names double as the serialized keys. Every property except patient has a default, so
 * decoding fails with a missing-field error when patient is absent, while other absent keys stay
 * null. Nested types are encoded through the serializer named in each annotation, including the
 * element types inside lists.
 */
@Serializable
internal data class EpisodeOfCareSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusHistory:
    List<@Serializable(with = EpisodeOfCareStatusHistorySerializer::class) EpisodeOfCare.StatusHistory>? =
    null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var diagnosis:
    List<@Serializable(with = EpisodeOfCareDiagnosisSerializer::class) EpisodeOfCare.Diagnosis>? =
    null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var managingOrganization: Reference? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  var referralRequest: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var careManager: Reference? = null,
  var team: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Builds the model by pairing each primitive string with its Element, and by turning absent
  // lists into empty ones. For example, implicitRules and _implicitRules are combined into one Uri
  // through Uri.of. Status is required here: a null status makes the !! throw a
  // NullPointerException before fromCode is reached.
  fun toModel(): EpisodeOfCare =
    EpisodeOfCare(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(EpisodeOfCare.EpisodeOfCareStatus.fromCode(status!!), _status),
      statusHistory = statusHistory.orEmpty(),
      type = type.orEmpty(),
      diagnosis = diagnosis.orEmpty(),
      patient = patient,
      managingOrganization = managingOrganization,
      period = period,
      referralRequest = referralRequest.orEmpty(),
      careManager = careManager,
      team = team.orEmpty(),
      account = account.orEmpty(),
    )

  // Keeps the reverse conversion on the type, so callers can build a surrogate from a model
  // without having an instance first.
  companion object {
    // Reverses toModel. Each typed primitive is split into its raw value and its toElement() form,
    // and each empty list becomes null, matching the constructor default. An EpisodeOfCare with no
    // identifiers gives identifier = null here, and toModel turns that back into an empty list, so
    // the round trip keeps the list's meaning. Single references and period are passed through
    // unchanged.
    fun fromModel(model: EpisodeOfCare): EpisodeOfCareSurrogate =
      EpisodeOfCareSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusHistory = model.statusHistory.ifEmpty { null },
        type = model.type.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        patient = model.patient,
        managingOrganization = model.managingOrganization,
        period = model.period,
        referralRequest = model.referralRequest.ifEmpty { null },
        careManager = model.careManager,
        team = model.team.ifEmpty { null },
        account = model.account.ifEmpty { null },
      )
  }
}
