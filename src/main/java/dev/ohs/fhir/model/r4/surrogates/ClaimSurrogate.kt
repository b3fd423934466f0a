/*
 * Converts a FHIR R4 Claim resource to and from a flat surrogate whose properties mirror the JSON
 * fields, so that kotlinx.serialization can encode and decode it. On decoding, the surrogate is
 * filled and toModel builds the Claim. On encoding, fromModel flattens the Claim into a surrogate.
 * Each primitive with a typed wrapper is split into a plain string and a paired underscore
 * Element, following FHIR JSON's convention for primitive metadata, and the two conversions split
 * or rejoin them. Lists become null when empty on the way out and become empty lists when null on
 * the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Holds one Claim as its serialized fields. The properties with no default (type, patient,
 * provider and priority) are required, so kotlinx.serialization rejects input lacking any of them
 * during decoding, before toModel runs. Nested types are handled by the serializer named on each
 * property or list element. status, use and created are nullable here even though toModel requires
 * them.
 */
@Serializable
internal data class ClaimSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: dev.ohs.fhir.model.r4.Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: dev.ohs.fhir.model.r4.Element? = null,
  var language: String? = null,
  var _language: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: dev.ohs.fhir.model.r4.Narrative? = null,
  var contained: List<dev.ohs.fhir.model.r4.Resource>? =
    null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? =
    null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? =
    null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) dev.ohs.fhir.model.r4.Identifier>? =
    null,
  var status: String? = null,
  var _status: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: dev.ohs.fhir.model.r4.CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  var use: String? = null,
  var _use: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: dev.ohs.fhir.model.r4.Reference,
  @Serializable(with = PeriodSerializer::class)
  var billablePeriod: dev.ohs.fhir.model.r4.Period? = null,
  var created: String? = null,
  var _created: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var enterer: dev.ohs.fhir.model.r4.Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var insurer: dev.ohs.fhir.model.r4.Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var provider: dev.ohs.fhir.model.r4.Reference,
  @Serializable(with = CodeableConceptSerializer::class)
  var priority: dev.ohs.fhir.model.r4.CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  var related: List<@Serializable(with = ClaimRelatedSerializer::class) dev.ohs.fhir.model.r4.Claim.Related>? =
    null,
  @Serializable(with = ReferenceSerializer::class)
  var prescription: dev.ohs.fhir.model.r4.Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var originalPrescription: dev.ohs.fhir.model.r4.Reference? = null,
  @Serializable(with = ClaimPayeeSerializer::class)
  var payee: dev.ohs.fhir.model.r4.Claim.Payee? = null,
  @Serializable(with = ReferenceSerializer::class)
  var referral: dev.ohs.fhir.model.r4.Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var facility: dev.ohs.fhir.model.r4.Reference? = null,
  var careTeam: List<@Serializable(with = ClaimCareTeamSerializer::class) dev.ohs.fhir.model.r4.Claim.CareTeam>? =
    null,
  var supportingInfo: List<@Serializable(with = ClaimSupportingInfoSerializer::class) dev.ohs.fhir.model.r4.Claim.SupportingInfo>? =
    null,
  var diagnosis: List<@Serializable(with = ClaimDiagnosisSerializer::class) dev.ohs.fhir.model.r4.Claim.Diagnosis>? =
    null,
  var procedure: List<@Serializable(with = ClaimProcedureSerializer::class) dev.ohs.fhir.model.r4.Claim.Procedure>? =
    null,
  var insurance: List<@Serializable(with = ClaimInsuranceSerializer::class) dev.ohs.fhir.model.r4.Claim.Insurance>? =
    null,
  @Serializable(with = ClaimAccidentSerializer::class)
  var accident: dev.ohs.fhir.model.r4.Claim.Accident? = null,
  var item: List<@Serializable(with = ClaimItemSerializer::class) dev.ohs.fhir.model.r4.Claim.Item>? =
    null,
  @Serializable(with = MoneySerializer::class)
  var total: dev.ohs.fhir.model.r4.Money? = null,
) {
  // Builds the Claim by passing object-valued fields through and rejoining each string with its
  // underscore Element through the wrapper's of factory. status and use are forced non-null with
  // !!, so a surrogate lacking either throws NullPointerException here; the remaining string is
  // mapped to its enum by fromCode. created is parsed with FhirDateTime.fromString, and the
  // DateTime.of result is also asserted non-null. Each null list becomes an empty list: for
  // example, a decoded Claim without careTeam gets careTeam = [] rather than null.
  fun toModel(): dev.ohs.fhir.model.r4.Claim =
    dev.ohs.fhir.model.r4.Claim(
      id = id,
      meta = meta,
      implicitRules = dev.ohs.fhir.model.r4.Uri.of(implicitRules, _implicitRules),
      language = dev.ohs.fhir.model.r4.Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status =
        dev.ohs.fhir.model.r4.Enumeration.of(
          dev.ohs.fhir.model.r4.Claim.FinancialResourceStatusCodes.fromCode(status!!),
          _status,
        ),
      type = type,
      subType = subType,
      use =
        dev.ohs.fhir.model.r4.Enumeration.of(
          dev.ohs.fhir.model.r4.Claim.Use.fromCode(use!!),
          _use,
        ),
      patient = patient,
      billablePeriod = billablePeriod,
      created =
        dev.ohs.fhir.model.r4.DateTime.of(
          dev.ohs.fhir.model.r4.FhirDateTime.fromString(created),
          _created,
        )!!,
      enterer = enterer,
      insurer = insurer,
      provider = provider,
      priority = priority,
      fundsReserve = fundsReserve,
      related = related ?: listOf(),
      prescription = prescription,
      originalPrescription = originalPrescription,
      payee = payee,
      referral = referral,
      facility = facility,
      careTeam = careTeam ?: listOf(),
      supportingInfo = supportingInfo ?: listOf(),
      diagnosis = diagnosis ?: listOf(),
      procedure = procedure ?: listOf(),
      insurance = insurance ?: listOf(),
      accident = accident,
      item = item ?: listOf(),
      total = total,
    )

  // Holds the model-to-surrogate direction, the counterpart of toModel, so both conversions live
  // on the surrogate type.
  internal companion object {
    // Flattens a Claim for encoding. Optional wrapped primitives such as implicitRules and
    // language are read with ?., which gives null for both halves when the wrapper is absent.
    // status, use and created are read directly, and only their value may be null. The enum is
    // written as its code string, and created is written in its toString form, which toModel later
    // parses back. Each empty list becomes null, the constructor default. So identifier = []
    // yields identifier = null in the surrogate, and toModel turns it back into []. A list of two
    // identifiers is passed through as the same list.
    fun fromModel(model: dev.ohs.fhir.model.r4.Claim): ClaimSurrogate =
      ClaimSurrogate(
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
        related = model.related.ifEmpty { null },
        prescription = model.prescription,
        originalPrescription = model.originalPrescription,
        payee = model.payee,
        referral = model.referral,
        facility = model.facility,
        careTeam = model.careTeam.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        procedure = model.procedure.ifEmpty { null },
        insurance = model.insurance.ifEmpty { null },
        accident = model.accident,
        item = model.item.ifEmpty { null },
        total = model.total,
      )
  }
}
