/*
 * Converts a CoverageEligibilityRequest between its domain model and a flat shape that
 * kotlinx.serialization can read and write. The data class holds one field per JSON property. Each
 * primitive is split into a plain value string and an underscore-prefixed Element for that value's
 * own metadata. Nested types go through the dedicated serializers named on each field. toModel
 * turns a decoded surrogate into the model, and the companion's fromModel builds a surrogate from
 * a model for encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.EligibilityRequestPurpose
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.Event
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.FinancialResourceStatusCodes
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.Insurance
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.Item
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.Serviced
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest.SupportingInfo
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
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestEventSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient and insurer have no default, so decoding fails when either key is missing. Every other
 * property defaults to null, so any absent key leaves its field null rather than failing.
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

  var event: List<@Serializable(with = CoverageEligibilityRequestEventSerializer::class) Event>? = null,

  @Serializable(with = CoverageEligibilityRequestServicedSerializer::class)
  var serviced: Serviced? = null,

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

  var supportingInfo: List<@Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class) SupportingInfo>? = null,

  var insurance: List<@Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class) Insurance>? = null,

  var item: List<@Serializable(with = CoverageEligibilityRequestItemSerializer::class) Item>? = null,
) {
  // Absent lists become empty lists, and each primitive is rebuilt from its value string plus its
  // Element through the of factories. status must be present, and DateTime.of must return non-null
  // for created, or the !! operators throw NullPointerException. status is looked up through
  // FinancialResourceStatusCodes.fromCode, so the codes it accepts are the ones that lookup knows.
  fun toModel(): CoverageEligibilityRequest =
    CoverageEligibilityRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(FinancialResourceStatusCodes.fromCode(status!!), _status),
      priority = priority,
      // Values and their elements are paired by position; a missing side is padded with nulls.
      purpose =
        if (purpose == null && _purpose == null) {
          // With both arrays absent there is nothing to pair. Otherwise zip stops at the shorter
          // list. For example, three codes with two Elements yield only two Enumerations, while
          // one code with no _purpose yields one Enumeration whose Element is null. Each paired
          // code must be non-null, because code!! throws otherwise.
          emptyList()
        } else {
          (purpose ?: List(_purpose!!.size) { null })
            .zip(_purpose ?: List(purpose!!.size) { null })
            .map { (code, ext) ->
              Enumeration.of(EligibilityRequestPurpose.fromCode(code!!), ext)
            }
        },
      patient = patient,
      event = event ?: emptyList(),
      serviced = serviced,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      enterer = enterer,
      provider = provider,
      insurer = insurer,
      facility = facility,
      supportingInfo = supportingInfo ?: emptyList(),
      insurance = insurance ?: emptyList(),
      item = item ?: emptyList(),
    )

  companion object {
    // Empty model lists become null, so the surrogate holds nothing for them. The purpose code
    // list is kept only if at least one entry has a code, and the Element list only if at least
    // one toElement result is non-null. Gaps in the kept Element list are filled with an empty
    // Element() so each Element stays at the same index as its code. For example, two purposes
    // where only the second has an Element give _purpose [Element(), thatElement], which toModel
    // later zips back by position.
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
        purpose = model.purpose
          .map { it.value?.code }
          .takeIf { list -> list.any { it != null } },
        _purpose = model.purpose
          .map { it.toElement() }
          .takeIf { list -> list.any { it != null } }
          ?.map { it ?: Element() },
        patient = model.patient,
        event = model.event.takeIf { it.isNotEmpty() },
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
