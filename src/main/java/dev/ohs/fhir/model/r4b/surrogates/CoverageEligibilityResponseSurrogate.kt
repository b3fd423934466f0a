/*
 * Converts a CoverageEligibilityResponse to and from a flat, serializable form in which each
 * primitive is held as a raw value plus a parallel underscore-prefixed Element. The Element
 * carries that primitive's id and extensions. Decoding fills the surrogate through its field
 * serializers, and toModel then rebuilds typed primitives and enumerations from each value/Element
 * pair. Encoding goes the other way through fromModel. List fields are null in the surrogate but
 * empty in the model, so empty lists are left out of the serialized output.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseErrorSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome
import kotlinx.serialization.Serializable

/**
 * Mirrors the model field by field. Only patient, request and insurer have no default, so input
 * lacking any of them cannot build a surrogate. Each nullable list stays null when absent rather
 * than empty. Every `_name` field lines up with the same-named value field and is never read on
 * its own.
 */
@Serializable()
public data class CoverageEligibilityResponseSurrogate(
  public var id: kotlin.String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: dev.ohs.fhir.model.r4b.Meta? = null,
  public var implicitRules: kotlin.String? = null,
  public var `_implicitRules`: dev.ohs.fhir.model.r4b.Element? = null,
  public var language: kotlin.String? = null,
  public var `_language`: dev.ohs.fhir.model.r4b.Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: dev.ohs.fhir.model.r4b.Narrative? = null,
  public var contained: List<dev.ohs.fhir.model.r4b.Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4b.Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4b.Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) dev.ohs.fhir.model.r4b.Identifier>? = null,
  public var status: kotlin.String? = null,
  public var `_status`: dev.ohs.fhir.model.r4b.Element? = null,
  public var purpose: List<kotlin.String?>? = null,
  public var `_purpose`: List<dev.ohs.fhir.model.r4b.Element?>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var patient: dev.ohs.fhir.model.r4b.Reference,
  @Serializable(with = CoverageEligibilityResponseServicedSerializer::class)
  public var serviced: CoverageEligibilityResponse.Serviced? = null,
  public var created: kotlin.String? = null,
  public var `_created`: dev.ohs.fhir.model.r4b.Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var requestor: dev.ohs.fhir.model.r4b.Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var request: dev.ohs.fhir.model.r4b.Reference,
  public var outcome: kotlin.String? = null,
  public var `_outcome`: dev.ohs.fhir.model.r4b.Element? = null,
  public var disposition: kotlin.String? = null,
  public var `_disposition`: dev.ohs.fhir.model.r4b.Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var insurer: dev.ohs.fhir.model.r4b.Reference,
  public var insurance: List<@Serializable(with = CoverageEligibilityResponseInsuranceSerializer::class) CoverageEligibilityResponse.Insurance>? = null,
  public var preAuthRef: kotlin.String? = null,
  public var `_preAuthRef`: dev.ohs.fhir.model.r4b.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var form: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  public var error: List<@Serializable(with = CoverageEligibilityResponseErrorSerializer::class) CoverageEligibilityResponse.Error>? = null,
) {
  // Builds the model by joining each value with its Element through the type's of factory. It
  // turns null lists into empty lists. Status and outcome use a non-null assertion, so a surrogate
  // missing either one throws a NullPointerException. The created conversion is also asserted
  // non-null. For purpose, a missing side becomes a list of nulls as long as the other side. For
  // example, purpose ["benefits","validation"] with `_purpose` null pairs each code with a null
  // Element. When both lists are present, zip stops at the shorter one, and every paired code must
  // be non-null before fromCode runs.
  public fun toModel(): CoverageEligibilityResponse = CoverageEligibilityResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = `_implicitRules`),
      language = Code.of(value = language, element = `_language`),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(
          value = CoverageEligibilityResponse.FinancialResourceStatusCodes.fromCode(status!!),
          element =
              `_status`,
      ),
      // The shorter of the value and element lists is padded with nulls before pairing them up
      purpose = if ((purpose == null && `_purpose` == null)) emptyList() else (purpose ?: (0 until `_purpose`!!.size
          ).map(transform = { null })).zip(`_purpose` ?: (0 until purpose!!.size).map(transform = { null })).map(
          transform = { (code, element) ->Enumeration.of(
          value = CoverageEligibilityResponse.EligibilityResponsePurpose.fromCode(code!!),
          element = element,
      ) },
      ).toList(),
      patient = patient,
      serviced = serviced,
      created = DateTime.of(value = FhirDateTime.fromString(created), element = `_created`)!!,
      requestor = requestor,
      request = request,
      outcome = Enumeration.of(
          value = RemittanceOutcome.fromCode(outcome!!),
          element =
              `_outcome`,
      ),
      disposition = dev.ohs.fhir.model.r4b.String.of(value = disposition, element = `_disposition`),
      insurer = insurer,
      insurance = insurance ?: emptyList(),
      preAuthRef = dev.ohs.fhir.model.r4b.String.of(value = preAuthRef, element = `_preAuthRef`),
      form = form,
      error = error ?: emptyList(),
  )

  // Holds the model-to-surrogate direction so a surrogate can be created without an existing
  // instance.
  public companion object {
    // Splits each typed primitive into its raw value and its toElement result. Empty model lists
    // become null so they are left out when serialized. For purpose, the code list and the Element
    // list are each dropped only when every entry is null. Otherwise the Element list replaces
    // nulls with an empty Element so indexes stay aligned with the codes. For example, two
    // purposes where only the first has an extension give `_purpose` [its element, Element()]. The
    // required references are copied as they are.
    public fun fromModel(model: CoverageEligibilityResponse): CoverageEligibilityResponseSurrogate =
        CoverageEligibilityResponseSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        `_implicitRules` = model.implicitRules?.toElement(),
        language = model.language?.value,
        `_language` = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        `_status` = model.status.toElement(),
        // Dropped entirely when no entry carries a code
        purpose = model.purpose.map(transform = { it.value?.code }).toList().takeUnless { codes -> codes.all { it ==
            null } },
        // Dropped entirely when no entry carries an element; otherwise gaps are filled with empty elements
        `_purpose` = model.purpose.map(transform = { it.toElement() }).takeUnless { elements -> elements.all { it ==
            null } }?.map(transform = { it ?: Element() })?.toList(),
        patient = model.patient,
        serviced = model.serviced,
        created = model.created.value?.toString(),
        `_created` = model.created.toElement(),
        requestor = model.requestor,
        request = model.request,
        outcome = model.outcome.value?.code,
        `_outcome` = model.outcome.toElement(),
        disposition = model.disposition?.value,
        `_disposition` = model.disposition?.toElement(),
        insurer = model.insurer,
        insurance = model.insurance.ifEmpty { null },
        preAuthRef = model.preAuthRef?.value,
        `_preAuthRef` = model.preAuthRef?.toElement(),
        form = model.form,
        error = model.error.ifEmpty { null },
    )
  }
}
