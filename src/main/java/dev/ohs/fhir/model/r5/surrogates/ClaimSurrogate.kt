package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ClaimAccidentSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimCareTeamSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimEventSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimPayeeSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimRelatedSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null except type and patient, which have no default, so decoding input
 * that lacks either one fails before toModel runs. Each value/underscore pair describes one model
 * primitive: the string holds the raw value, and the Element holds whatever toElement produced.
 * For example, language = "en" with _language = null rebuilds a Code with no extra element data.
 * List fields use annotated element types so that every entry goes through its own serializer,
 * such as ClaimItemSerializer for item.
 */
@Serializable
data class ClaimSurrogate(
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
    var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var status: String? = null,
    var _status: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept,
    @Serializable(with = CodeableConceptSerializer::class)
    var subType: CodeableConcept? = null,
    var use: String? = null,
    var _use: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var patient: Reference,
    @Serializable(with = PeriodSerializer::class)
    var billablePeriod: Period? = null,
    var created: String? = null,
    var _created: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var enterer: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var insurer: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var provider: Reference? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var priority: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var fundsReserve: CodeableConcept? = null,
    var related: List<@Serializable(with = ClaimRelatedSerializer::class) Claim.Related>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var prescription: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var originalPrescription: Reference? = null,
    @Serializable(with = ClaimPayeeSerializer::class)
    var payee: Claim.Payee? = null,
    @Serializable(with = ReferenceSerializer::class)
    var referral: Reference? = null,
    var encounter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var facility: Reference? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var diagnosisRelatedGroup: CodeableConcept? = null,
    var event: List<@Serializable(with = ClaimEventSerializer::class) Claim.Event>? = null,
    var careTeam: List<@Serializable(with = ClaimCareTeamSerializer::class) Claim.CareTeam>? = null,
    var supportingInfo: List<@Serializable(with = ClaimSupportingInfoSerializer::class) Claim.SupportingInfo>? = null,
    var diagnosis: List<@Serializable(with = ClaimDiagnosisSerializer::class) Claim.Diagnosis>? = null,
    var procedure: List<@Serializable(with = ClaimProcedureSerializer::class) Claim.Procedure>? = null,
    var insurance: List<@Serializable(with = ClaimInsuranceSerializer::class) Claim.Insurance>? = null,
    @Serializable(with = ClaimAccidentSerializer::class)
    var accident: Claim.Accident? = null,
    @Serializable(with = MoneySerializer::class)
    var patientPaid: Money? = null,
    var item: List<@Serializable(with = ClaimItemSerializer::class) Claim.Item>? = null,
    @Serializable(with = MoneySerializer::class)
    var total: Money? = null,
) {
    // Rebuilds the Claim by merging each value/underscore pair through the matching of function
    // (Uri.of, Code.of, Enumeration.of, DateTime.of) and by turning each null list into an empty
    // list. Both status and use are dereferenced with !!, so a surrogate missing either one throws
    // a NullPointerException here, even though both fields default to null. The code strings are
    // resolved through FinancialResourceStatusCodes.fromCode and Use.fromCode. The created string
    // is parsed with FhirDateTime.fromString, and the !! after DateTime.of throws if that call
    // returns null. References, codeable concepts and backbone objects pass through unchanged.
    fun toModel() =
        Claim(
            id = id,
            meta = meta,
            implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
            language = Code.of(value = language, element = _language),
            text = text,
            contained = contained ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            identifier = identifier ?: emptyList(),
            traceNumber = traceNumber ?: emptyList(),
            status = Enumeration.of(
                value = Claim.FinancialResourceStatusCodes.fromCode(code = status!!),
                element = _status,
            ),
            type = type,
            subType = subType,
            use = Enumeration.of(
                value =
                    Claim.Use.fromCode(
                        code = use!!
                    ),
                element = _use,
            ),
            patient = patient,
            billablePeriod = billablePeriod,
            created =
                DateTime.of(
                    value = FhirDateTime.fromString(string = created),
                    element = _created,
                )!!,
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
            encounter = encounter ?: emptyList(),
            facility = facility,
            diagnosisRelatedGroup = diagnosisRelatedGroup,
            event = event ?: emptyList(),
            careTeam = careTeam ?: emptyList(),
            supportingInfo = supportingInfo ?: emptyList(),
            diagnosis = diagnosis ?: emptyList(),
            procedure = procedure ?: emptyList(),
            insurance = insurance ?: emptyList(),
            accident = accident,
            patientPaid = patientPaid,
            item = item ?: emptyList(),
            total = total,
        )

    // Provides the model-to-surrogate direction as a companion function, so callers can build a
    // surrogate without an existing instance. toModel reverses it.
    companion object {
        // Copies each field across and splits each primitive into its value and its toElement()
        // result. Enumerations are written as their code string, and created is written as the
        // FhirDateTime's toString. Every repeating field goes through ifEmpty { null }, so an
        // empty list is stored as null, which matches the field default. For example, a Claim with
        // no extensions and one identifier yields extension = null and identifier = [that
        // identifier]. Calling toModel then turns extension back into an empty list, so the round
        // trip keeps the model unchanged. status, use and created are read without a null check on
        // the wrapper itself, because the model always carries them.
        fun fromModel(model: Claim) =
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
                traceNumber = model.traceNumber.ifEmpty { null },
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
                encounter = model.encounter.ifEmpty { null },
                facility = model.facility,
                diagnosisRelatedGroup = model.diagnosisRelatedGroup,
                event = model.event.ifEmpty { null },
                careTeam = model.careTeam.ifEmpty { null },
                supportingInfo = model.supportingInfo.ifEmpty { null },
                diagnosis = model.diagnosis.ifEmpty { null },
                procedure = model.procedure.ifEmpty { null },
                insurance = model.insurance.ifEmpty { null },
                accident = model.accident,
                patientPaid = model.patientPaid,
                item = model.item.ifEmpty { null },
                total = model.total,
            )
    }
}
