/*
 * Converts between the typed CoverageEligibilityResponse model and a flat, serializable shape that
 * mirrors its JSON form. Each primitive field is split into a plain value and an
 * underscore-prefixed Element that carries that primitive's id and extensions. When decoding, the
 * data fills this surrogate first, and toModel then recombines each value and Element pair into a
 * typed wrapper. fromModel goes the other way. Empty lists become null on the way out and absent
 * lists become empty on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse.EligibilityOutcome
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse.EligibilityResponsePurpose
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse.FinancialResourceStatusCodes
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseEventSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient, request and insurer have no default value, so decoding fails when any of them is
 * missing. Every other field may be absent. Each underscore field is paired with the field of the
 * same name without the underscore.
 */
@Serializable
internal data class CoverageEligibilityResponseSurrogate(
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
  var purpose: List<String?>? = null,
  var _purpose: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  var event:
    List<
      @Serializable(with = CoverageEligibilityResponseEventSerializer::class)
      CoverageEligibilityResponse.Event
    >? =
    null,
  @Serializable(with = CoverageEligibilityResponseServicedSerializer::class)
  var serviced: CoverageEligibilityResponse.Serviced? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requestor: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var request: Reference,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var insurer: Reference,
  var insurance:
    List<
      @Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class)
      CoverageEligibilityResponse.Insurance
    >? =
    null,
  var preAuthRef: String? = null,
  var _preAuthRef: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var form: CodeableConcept? = null,
  var error:
    List<
      @Serializable(with = CoverageEligibilityResponseErrorSerializer::class)
      CoverageEligibilityResponse.Error
    >? =
    null,
) {
  // status, outcome and created are asserted non-null here, so a response missing any of them
  // throws a NullPointerException instead of producing a model.
  fun toModel(): CoverageEligibilityResponse {
    // For purpose, a missing value list or a missing Element list is replaced by a list of nulls
    // as long as the other one, so the two can be zipped by position. For example, purpose
    // ["benefits", "validation"] with no _purpose gives the pairs (benefits, null) and
    // (validation, null). zip stops at the shorter list. If a purpose entry is null, as when only
    // _purpose is present, value!! throws.
    return CoverageEligibilityResponse(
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
        Enumeration.of(
          FinancialResourceStatusCodes.fromCode(status!!),
          _status,
        ),
      purpose =
        if (purpose != null || _purpose != null) {
          (purpose ?: _purpose!!.map { null })
            .zip(_purpose ?: purpose!!.map { null }).map { (value, element) ->
              Enumeration.of(EligibilityResponsePurpose.fromCode(value!!), element)
            }.toList()
        } else {
          // An empty list is used only when both the codes and their Elements are absent.
          emptyList()
        },
      patient = patient,
      event = event ?: emptyList(),
      serviced = serviced,
      created =
        DateTime.of(
          FhirDateTime.fromString(created),
          _created,
        )!!,
      requestor = requestor,
      request = request,
      outcome =
        Enumeration.of(
          EligibilityOutcome.fromCode(outcome!!),
          _outcome,
        ),
      disposition = dev.ohs.fhir.model.r5.String.of(disposition, _disposition),
      insurer = insurer,
      insurance = insurance ?: emptyList(),
      preAuthRef = dev.ohs.fhir.model.r5.String.of(preAuthRef, _preAuthRef),
      form = form,
      error = error ?: emptyList(),
    )
  }

  // Holds the reverse conversion, so a model can be turned back into this surrogate for encoding.
  companion object {
    /**
     * Empty model lists become null so that they are left out of the encoded form. The purpose
     * codes are kept only if at least one code is non-null. _purpose is kept only if at least one
     * entry has an Element, and its null slots are filled with an empty Element() so that
     * positions still line up with purpose. For example, with two purposes where only the second
     * has an Element, _purpose becomes [Element(), thatElement].
     */
    fun fromModel(model: CoverageEligibilityResponse): CoverageEligibilityResponseSurrogate {
      return CoverageEligibilityResponseSurrogate(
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
        purpose =
          model.purpose.map { it.value?.code }.toList()
            .takeIf { it.any { it != null } },
        _purpose =
          model.purpose.map { it.toElement() }
            .takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList(),
        patient = model.patient,
        event = model.event.ifEmpty { null },
        serviced = model.serviced,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        requestor = model.requestor,
        request = model.request,
        outcome = model.outcome.value?.code,
        _outcome = model.outcome.toElement(),
        disposition = model.disposition?.value,
        _disposition = model.disposition?.toElement(),
        insurer = model.insurer,
        insurance = model.insurance.ifEmpty { null },
        preAuthRef = model.preAuthRef?.value,
        _preAuthRef = model.preAuthRef?.toElement(),
        form = model.form,
        error = model.error.ifEmpty { null },
      )
    }
  }
}
