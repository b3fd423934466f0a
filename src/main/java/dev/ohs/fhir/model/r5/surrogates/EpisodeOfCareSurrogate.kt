/*
 * Converts an EpisodeOfCare model to and from a flat, serializable surrogate whose fields match
 * the FHIR JSON layout. Each primitive such as implicitRules, language or status is split into a
 * raw string field and an underscore-prefixed Element field, which toModel merges back into one
 * typed value. Lists are nullable here but non-null in the model, so fromModel turns empty lists
 * into null and toModel turns null back into empty. The model's own serializers are expected to
 * call fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.EpisodeOfCare.Diagnosis
import dev.ohs.fhir.model.r5.EpisodeOfCare.Reason
import dev.ohs.fhir.model.r5.EpisodeOfCare.StatusHistory
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareReasonSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareStatusHistorySerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only patient has no default value, so kotlinx.serialization treats it as required and decoding
 * fails when it is absent. Every other property defaults to null and may be missing from the
 * input. A name starting with an underscore holds the Element part (id and extensions) of the
 * primitive with the same name minus the underscore.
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
  var statusHistory: List<@Serializable(with = EpisodeOfCareStatusHistorySerializer::class) StatusHistory>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reason: List<@Serializable(with = EpisodeOfCareReasonSerializer::class) Reason>? = null,
  var diagnosis: List<@Serializable(with = EpisodeOfCareDiagnosisSerializer::class) Diagnosis>? =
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
  var careTeam: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Builds the model by merging each value and underscore pair and replacing null lists with empty
  // ones. Status is required by the model, so status!! throws a NullPointerException when the
  // decoded input had no status string. The non-null string is passed to
  // EpisodeOfCareStatus.fromCode before Enumeration.of joins it with _status.
  fun toModel(): EpisodeOfCare {
    return EpisodeOfCare(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status =
        Enumeration.of(
          EpisodeOfCare.EpisodeOfCareStatus.Companion.fromCode(status!!),
          _status,
        ),
      statusHistory = statusHistory.orEmpty(),
      type = type.orEmpty(),
      reason = reason.orEmpty(),
      diagnosis = diagnosis.orEmpty(),
      patient = patient,
      managingOrganization = managingOrganization,
      period = period,
      referralRequest = referralRequest.orEmpty(),
      careManager = careManager,
      careTeam = careTeam.orEmpty(),
      account = account.orEmpty(),
    )
  }

  companion object {
    /**
     * Reverses toModel: each typed primitive is split into its raw value and its toElement() part,
     * and each empty list becomes null through ifEmpty. For example, a model with no identifiers
     * gives identifier = null here, and toModel turns that null back into an empty list, so empty
     * lists survive a round trip.
     */
    fun fromModel(model: EpisodeOfCare) =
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
        reason = model.reason.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        patient = model.patient,
        managingOrganization = model.managingOrganization,
        period = model.period,
        referralRequest = model.referralRequest.ifEmpty { null },
        careManager = model.careManager,
        careTeam = model.careTeam.ifEmpty { null },
        account = model.account.ifEmpty { null },
      )
  }
}
