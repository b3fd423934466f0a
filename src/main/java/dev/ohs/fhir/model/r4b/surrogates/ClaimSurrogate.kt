/*
 * Converts between the Claim model and a flat, serializable form of it that kotlinx.serialization
 * can encode and decode. Each primitive field is held as a plain string plus an
 * underscore-prefixed Element that carries that field's extra element data. The companion's
 * fromModel splits model values into these pairs, and toModel joins them back into typed wrappers.
 * Lists travel as null when empty, and toModel turns null back into an empty list, so empty lists
 * survive a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Type, patient, provider and priority have no default, so kotlinx.serialization rejects input
 * that lacks any of them. Every other property defaults to null and may be absent. Each nested
 * model type is encoded with the serializer named in its annotation, and list elements are
 * annotated one by one so that each item uses that serializer.
 */
@Serializable
data class ClaimSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class)
  var subType: CodeableConcept? = null,
  var use: String? = null,
  var _use: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var patient: Reference,
  @Serializable(PeriodSerializer::class)
  var billablePeriod: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var enterer: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var insurer: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var provider: Reference,
  @Serializable(CodeableConceptSerializer::class)
  var priority: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class)
  var fundsReserve: CodeableConcept? = null,
  var related: List<@Serializable(ClaimRelatedSerializer::class) Claim.Related>? = null,
  @Serializable(ReferenceSerializer::class)
  var prescription: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var originalPrescription: Reference? = null,
  @Serializable(ClaimPayeeSerializer::class)
  var payee: Claim.Payee? = null,
  @Serializable(ReferenceSerializer::class)
  var referral: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var facility: Reference? = null,
  var careTeam: List<@Serializable(ClaimCareTeamSerializer::class) Claim.CareTeam>? = null,
  var supportingInfo: List<@Serializable(ClaimSupportingInfoSerializer::class) Claim.SupportingInfo>? =
    null,
  var diagnosis: List<@Serializable(ClaimDiagnosisSerializer::class) Claim.Diagnosis>? = null,
  var procedure: List<@Serializable(ClaimProcedureSerializer::class) Claim.Procedure>? = null,
  var insurance: List<@Serializable(ClaimInsuranceSerializer::class) Claim.Insurance>? = null,
  @Serializable(ClaimAccidentSerializer::class)
  var accident: Claim.Accident? = null,
  var item: List<@Serializable(ClaimItemSerializer::class) Claim.Item>? = null,
  @Serializable(MoneySerializer::class)
  var total: Money? = null,
) {
  // Builds the Claim by pairing each primitive string with its underscore Element through the
  // wrapper's of factory, and by replacing null lists with empty ones. Status and use are read
  // with !!, so decoding input that lacks either one throws NullPointerException before any code
  // lookup runs. Created is parsed with FhirDateTime.fromString and wrapped with DateTime.of, and
  // the !! on that result makes a null wrapper throw as well. All other single-valued fields are
  // passed through unchanged.
  fun toModel(): Claim =
    Claim(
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
          Claim.FinancialResourceStatusCodes.fromCode(status!!),
          _status,
        ),
      type = type,
      subType = subType,
      use =
        Enumeration.of(
          Claim.Use.fromCode(use!!),
          _use,
        ),
      patient = patient,
      billablePeriod = billablePeriod,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      enterer = enterer,
      insurer = insurer,
      provider = provider,
      priority = priority,
      fundsReserve = fundsReserve,
      related = related ?: emptyList(),
      prescription = prescription,
      originalPrescription = originalPrescription,
      payee = payee,
      referral = referral,
      facility = facility,
      careTeam = careTeam ?: emptyList(),
      supportingInfo = supportingInfo ?: emptyList(),
      diagnosis = diagnosis ?: emptyList(),
      procedure = procedure ?: emptyList(),
      insurance = insurance ?: emptyList(),
      accident = accident,
      item = item ?: emptyList(),
      total = total,
    )

  // Holds the model-to-surrogate direction, so a surrogate can be built without an existing
  // instance.
  companion object {
    // Reverses toModel: each wrapper is split into its raw value and its toElement form. Status
    // and use store the enum's code string, which toModel feeds back into fromCode. Created is
    // stored via toString, which toModel parses again with FhirDateTime.fromString.
    fun fromModel(model: Claim) =
      ClaimSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained =
          model.contained.takeIf {
            // takeIf yields null for an empty list, so a Claim with no contained resources gets
            // contained = null here. toModel then turns that null back into emptyList().
            it.isNotEmpty()
          },
        extension =
          model.extension.takeIf {
            // The same empty-to-null rule applies, so an extension list of size 0 is stored as
            // null rather than as an empty list.
            it.isNotEmpty()
          },
        modifierExtension =
          model.modifierExtension.takeIf {
            // Modifier extensions follow the same rule: empty becomes null, and toModel restores
            // an empty list.
            it.isNotEmpty()
          },
        identifier =
          model.identifier.takeIf {
            // An empty identifier list becomes null, which matches the null default of the
            // surrogate property.
            it.isNotEmpty()
          },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        type = model.type,
        subType = model.subType,
        use = model.use.value?.code,
        _use = model.use.toElement(),
        patient = model.patient,
        billablePeriod = model.billablePeriod,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        enterer = model.enterer,
        insurer = model.insurer,
        provider = model.provider,
        priority = model.priority,
        fundsReserve = model.fundsReserve,
        related =
          model.related.takeIf {
            // Related claims are kept only when at least one exists; otherwise the field stays
            // null.
            it.isNotEmpty()
          },
        prescription = model.prescription,
        originalPrescription = model.originalPrescription,
        payee = model.payee,
        referral = model.referral,
        facility = model.facility,
        careTeam =
          model.careTeam.takeIf {
            // Care team entries keep the empty-to-null rule; for example, a list of two members is
            // passed through as the same two elements.
            it.isNotEmpty()
          },
        supportingInfo =
          model.supportingInfo.takeIf {
            // Supporting info follows the same null-when-empty handling as the other lists.
            it.isNotEmpty()
          },
        diagnosis =
          model.diagnosis.takeIf {
            // Diagnosis entries are mapped back in toModel with diagnosis ?: emptyList().
            it.isNotEmpty()
          },
        procedure =
          model.procedure.takeIf {
            // A procedure list of size 0 becomes null, and any non-empty list is passed through
            // whole.
            it.isNotEmpty()
          },
        insurance =
          model.insurance.takeIf {
            // An empty insurance list becomes null, and toModel turns that null back into an empty
            // list.
            it.isNotEmpty()
          },
        accident = model.accident,
        item =
          model.item.takeIf {
            // Item is the last list handled this way. Total, like accident, is a single optional
            // value and is copied across with no conversion.
            it.isNotEmpty()
          },
        total = model.total,
      )
  }
}
