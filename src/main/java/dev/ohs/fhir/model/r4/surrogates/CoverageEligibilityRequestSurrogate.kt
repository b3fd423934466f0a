/*
 * Converts a coverage eligibility request between its model type and a flat serializable form
 * whose primitives are split into a raw value and an underscore-prefixed Element. Unlike the
 * optional fields elsewhere, status, created, patient and insurer are required: toModel asserts
 * status and created with !!, and patient and insurer have no default. purpose is a repeated
 * enumeration that is rebuilt by index. Empty lists map to null on encoding and back to empty on
 * decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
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
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestSupportingInfoSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient and insurer are non-nullable and have no defaults, so decoding fails when either key is
 * missing. purpose holds raw codes and _purpose the matching Elements by index. created holds the
 * date-time as text.
 */
@Serializable
internal data class CoverageEligibilityRequestSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class)
  var priority: CodeableConcept? = null,
  var purpose: List<String?>? = null,
  var _purpose: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  @Serializable(with = CoverageEligibilityRequestServicedSerializer::class)
  var serviced: CoverageEligibilityRequest.Serviced? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var enterer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var provider: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var insurer: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var facility: Reference? = null,
  var supportingInfo: List<@Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class) CoverageEligibilityRequest.SupportingInfo>? = null,
  var insurance: List<@Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class) CoverageEligibilityRequest.Insurance>? = null,
  var item: List<@Serializable(with = CoverageEligibilityRequestItemSerializer::class) CoverageEligibilityRequest.Item>? = null,
) {
  // status!! throws if the status code is absent, and the !! on created throws if DateTime.of
  // returns null. purpose is walked by index, and slot i is paired with _purpose.getOrNull(i), so
  // a shorter _purpose leaves the remaining slots with null elements and extra _purpose entries
  // are ignored. Example: purpose holding two codes with _purpose [e] yields enumerations built
  // from (first code, e) and (second code, null).
  fun toModel(): CoverageEligibilityRequest =
    CoverageEligibilityRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(CoverageEligibilityRequest.EligibilityRequestStatus.fromCode(status!!), _status),
      priority = priority,
      purpose = (purpose ?: List(_purpose?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(CoverageEligibilityRequest.EligibilityRequestPurpose.fromCode(v!!), _purpose?.getOrNull(i)) },
      patient = patient,
      serviced = serviced,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      enterer = enterer,
      provider = provider,
      insurer = insurer,
      facility = facility,
      supportingInfo = supportingInfo.orEmpty(),
      insurance = insurance.orEmpty(),
      item = item.orEmpty(),
    )

  // Holds fromModel, the encoding-side counterpart of toModel, reachable without an instance.
  companion object {
    // status and created are read from required model fields, so no safe call guards them. purpose
    // is kept whenever the model list is non-empty, even if some codes are null. _purpose is kept
    // only if some toElement result is non-null, so when there is no element data, only the codes
    // are written.
    fun fromModel(model: CoverageEligibilityRequest): CoverageEligibilityRequestSurrogate =
      CoverageEligibilityRequestSurrogate(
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
        priority = model.priority,
        purpose = model.purpose.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _purpose = model.purpose.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        patient = model.patient,
        serviced = model.serviced,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        enterer = model.enterer,
        provider = model.provider,
        insurer = model.insurer,
        facility = model.facility,
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        item = model.item.takeIf { it.isNotEmpty() },
      )
  }
}
