/*
 * Converts the EpisodeOfCare model to and from a flat shape that kotlinx.serialization can encode
 * as FHIR JSON. Each primitive value sits in its own field, and an underscore-prefixed Element
 * beside it carries that value's id and extensions. toModel joins each pair into one model type
 * and turns absent lists into empty lists. fromModel splits the pairs again and turns empty lists
 * into null. Nested types go through their own named serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.EpisodeOfCareStatusHistorySerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only patient has no default, so decoding fails if it is missing. Status defaults to null here,
 * but toModel still needs it.
 */
@Serializable
internal data class EpisodeOfCareSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusHistory: List<@Serializable(with = EpisodeOfCareStatusHistorySerializer::class)
  EpisodeOfCare.StatusHistory>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var diagnosis: List<@Serializable(with = EpisodeOfCareDiagnosisSerializer::class)
  EpisodeOfCare.Diagnosis>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  @Serializable(with = ReferenceSerializer::class) var managingOrganization: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var referralRequest: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var careManager: Reference? = null,
  var team: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  // Builds the model by merging each value with its Element: implicitRules into Uri, language into
  // Code, status into Enumeration. Lists that are null become empty, so model lists are never
  // null. The status!! throws NullPointerException when status was absent, even if _status was
  // present. For example, "status":"active" with "_status":{"id":"s1"} gives an Enumeration built
  // from fromCode("active") together with that Element.
  fun toModel() =
    EpisodeOfCare(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status =
        Enumeration.of(EpisodeOfCare.EpisodeOfCareStatus.fromCode(status!!), _status),
      statusHistory = statusHistory ?: emptyList(),
      type = type ?: emptyList(),
      diagnosis = diagnosis ?: emptyList(),
      patient = patient,
      managingOrganization = managingOrganization,
      period = period,
      referralRequest = referralRequest ?: emptyList(),
      careManager = careManager,
      team = team ?: emptyList(),
      account = account ?: emptyList()
    )

  companion object {
    // Reverses toModel. Each primitive is split into its raw value and its Element, and empty
    // lists become null. If the status Enumeration holds no value, the surrogate's status is null.
    fun fromModel(model: EpisodeOfCare) =
      with(model) {
        // Inside with(model), each bare name on the right refers to a model property. So
        // identifier = emptyList() becomes null, and a list of one Identifier is passed through
        // unchanged.
        EpisodeOfCareSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.takeUnless { it.isEmpty() },
          extension = extension.takeUnless { it.isEmpty() },
          modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
          identifier = identifier.takeUnless { it.isEmpty() },
          status = status.value?.code,
          _status = status.toElement(),
          statusHistory = statusHistory.takeUnless { it.isEmpty() },
          type = type.takeUnless { it.isEmpty() },
          diagnosis = diagnosis.takeUnless { it.isEmpty() },
          patient = patient,
          managingOrganization = managingOrganization,
          period = period,
          referralRequest = referralRequest.takeUnless { it.isEmpty() },
          careManager = careManager,
          team = team.takeUnless { it.isEmpty() },
          account = account.takeUnless { it.isEmpty() }
        )
      }
  }
}
