/*
 * Converts a CoverageEligibilityResponse to and from a flat, kotlinx-serializable shape that
 * follows FHIR JSON. In that shape each primitive is split into a value property and an
 * underscore-prefixed Element property that holds its id and extensions. After decoding fills the
 * surrogate, toModel rebuilds the model by pairing each value with its Element through the typed
 * of factories, and fromModel splits the model the same way for encoding. Empty model lists become
 * null here, and toModel turns null lists back into empty ones, so a round trip keeps lists empty
 * rather than null. patient, request and insurer have no defaults, so decoding fails when any of
 * them is absent.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each value and underscore pair, such as status and _status, describes one primitive, and either
 * half may be missing; purpose and _purpose are parallel lists matched by index.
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
  var insurance: List<@Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class) CoverageEligibilityResponse.Insurance>? = null,
  var preAuthRef: String? = null,
  var _preAuthRef: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var form: CodeableConcept? = null,
  var error: List<@Serializable(with = CoverageEligibilityResponseErrorSerializer::class) CoverageEligibilityResponse.Error>? = null,
) {
  // status and outcome must hold a code, because the !! throws NullPointerException when either is
  // null, even if its Element half is present; created also throws when DateTime.of yields null.
  // purpose pairs each code with the Element at the same index, and every purpose entry must be
  // non-null because of v!!. For example, with two purpose codes and one _purpose Element, index 0
  // gets that Element and index 1 gets null from getOrNull.
  fun toModel(): CoverageEligibilityResponse =
    CoverageEligibilityResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(CoverageEligibilityResponse.EligibilityResponseStatus.fromCode(status!!), _status),
      purpose = (purpose ?: List(_purpose?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(CoverageEligibilityResponse.EligibilityResponsePurpose.fromCode(v!!), _purpose?.getOrNull(i)) },
      patient = patient,
      serviced = serviced,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      requestor = requestor,
      request = request,
      outcome = Enumeration.of(CoverageEligibilityResponse.RemittanceOutcome.fromCode(outcome!!), _outcome),
      disposition = dev.ohs.fhir.model.r4.String.of(disposition, _disposition),
      insurer = insurer,
      insurance = insurance.orEmpty(),
      preAuthRef = dev.ohs.fhir.model.r4.String.of(preAuthRef, _preAuthRef),
      form = form,
      error = error.orEmpty(),
    )

  companion object {
    // When an optional primitive such as implicitRules or disposition is null, both halves come
    // out null through ?.; status, created and outcome are always present in the model, so only
    // their value may be null. Lists are kept only when non-empty. _purpose is kept only when at
    // least one entry has an Element, so a purpose list without any Elements encodes no _purpose.
    fun fromModel(model: CoverageEligibilityResponse): CoverageEligibilityResponseSurrogate =
      CoverageEligibilityResponseSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        purpose = model.purpose.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _purpose = model.purpose.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        patient = model.patient,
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
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        preAuthRef = model.preAuthRef?.value,
        _preAuthRef = model.preAuthRef?.toElement(),
        form = model.form,
        error = model.error.takeIf { it.isNotEmpty() },
      )
  }
}
