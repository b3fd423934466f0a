/*
 * Converts a CoverageEligibilityRequest between its model form and a flat serializable form, where
 * each primitive value and its companion Element sit in separate fields (the underscore-prefixed
 * ones). The toModel method rebuilds the model, merging value and element pairs and turning absent
 * lists into empty ones. The fromModel method in the companion does the reverse, splitting each
 * pair and turning empty lists into null. The two methods are meant as inverses, so a change to
 * one field's mapping in one direction needs the matching change in the other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestSupportingInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property has a null default except patient and insurer, so kotlinx.serialization treats
 * those two as required and fails decoding when either is missing.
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
  var supportingInfo: List<@Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class)
  CoverageEligibilityRequest.SupportingInfo>? = null,
  var insurance: List<@Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class)
  CoverageEligibilityRequest.Insurance>? = null,
  var item: List<@Serializable(with = CoverageEligibilityRequestItemSerializer::class)
  CoverageEligibilityRequest.Item>? = null,
) {
  // Status must be present: the non-null assertion on status throws a NullPointerException when it
  // is absent, even if _status is set. The created field likewise relies on DateTime.of returning
  // non-null.
  fun toModel(): CoverageEligibilityRequest {
    // Each value and element pair such as implicitRules and _implicitRules is passed together to
    // an of factory, which builds one typed model value from both halves.
    return CoverageEligibilityRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status = Enumeration.of(
          status!!.run { CoverageEligibilityRequest.FinancialResourceStatusCodes.fromCode(this) },
          _status,
      ),
      priority = priority,
      purpose = when {
        // When neither purpose codes nor purpose elements were decoded, the result is an empty
        // list rather than null.
        purpose == null && _purpose == null -> listOf()
        else -> {
          // Pad the missing side with nulls so values and their elements line up
          val purposeList = purpose ?: MutableList(_purpose!!.size) { null }
          // For example, purpose ["a", "b"] with no _purpose yields the element list [null, null],
          // so every code gets a partner.
          val _purposeList = _purpose ?: MutableList(purpose!!.size) { null }
          // The zip stops at the shorter list, so 3 codes with 2 elements produce only 2 purpose
          // entries.
          purposeList.zip(_purposeList).map {
            // Every position needs a code, because fromCode is called with a non-null assertion. A
            // position that only had an element, padded with a null code, throws here.
            Enumeration.of(
                it.first.run { CoverageEligibilityRequest.EligibilityRequestPurpose.fromCode(this!!) },
                it.second,
            )
          }.toList()
        }
      },
      patient = patient,
      serviced = serviced,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      enterer = enterer,
      provider = provider,
      insurer = insurer,
      facility = facility,
      supportingInfo = supportingInfo ?: listOf(),
      insurance = insurance ?: listOf(),
      item = item ?: listOf(),
    )
  }

  companion object {
    /**
     * Empty model lists become null, the reverse of toModel's null-to-empty rule. The purpose list
     * of codes is kept only if at least one code is non-null. The _purpose list is dropped only
     * when every element is null. Otherwise its null entries are replaced with an empty Element so
     * positions stay aligned with the codes. For example, elements [null, e] become [Element(),
     * e].
     */
    fun fromModel(model: CoverageEligibilityRequest): CoverageEligibilityRequestSurrogate {
      return CoverageEligibilityRequestSurrogate(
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
        purpose = model.purpose.map { it.value?.code }.toList().takeIf { it.any { it != null } },
        _purpose = model.purpose.map { it.toElement() }.takeUnless { it.all { it == null } }
          ?.map { it ?: Element() }?.toList(),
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
}
