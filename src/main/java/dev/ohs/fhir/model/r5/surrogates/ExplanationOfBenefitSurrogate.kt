/*
 * Converts the ExplanationOfBenefit resource to and from a flat serializable surrogate shaped like
 * its FHIR JSON. Nested parts such as Meta, Narrative, Item, Payee and Total pass through under
 * their own serializers, so this class reshapes only the top level. Primitives are split into a
 * value field and an underscore Element field, and coded fields travel as their code text. Lists
 * are null when empty on the surrogate and empty when null on the model. toModel enforces the
 * fields the resource needs and fails when they are missing.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitEventSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitTotalSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type and patient lack defaults, so decoding JSON without them fails with a
 * MissingFieldException. status, use, outcome and created default to null here but are demanded by
 * toModel, so their absence shows up there as a NullPointerException rather than at decode time.
 * Coded fields hold the code as plain text until toModel maps it through fromCode. contained has
 * no with override and relies on the serializer Resource itself resolves to. preAuthRef and
 * _preAuthRef are parallel lists matched by position.
 */
@Serializable
internal data class ExplanationOfBenefitSurrogate(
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
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var subType: CodeableConcept? = null,
  var use: String? = null,
  var _use: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  @Serializable(with = PeriodSerializer::class) var billablePeriod: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var enterer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var insurer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var provider: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var fundsReserveRequested: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var fundsReserve: CodeableConcept? = null,
  var related: List<@Serializable(with = ExplanationOfBenefitRelatedSerializer::class) ExplanationOfBenefit.Related>? = null,
  @Serializable(with = ReferenceSerializer::class) var prescription: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var originalPrescription: Reference? = null,
  var event: List<@Serializable(with = ExplanationOfBenefitEventSerializer::class) ExplanationOfBenefit.Event>? = null,
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class) var payee: ExplanationOfBenefit.Payee? = null,
  @Serializable(with = ReferenceSerializer::class) var referral: Reference? = null,
  var encounter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var facility: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var claim: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var claimResponse: Reference? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var decision: CodeableConcept? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  var preAuthRef: List<String?>? = null,
  var _preAuthRef: List<Element?>? = null,
  var preAuthRefPeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var diagnosisRelatedGroup: CodeableConcept? = null,
  var careTeam: List<@Serializable(with = ExplanationOfBenefitCareTeamSerializer::class) ExplanationOfBenefit.CareTeam>? = null,
  var supportingInfo: List<@Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class) ExplanationOfBenefit.SupportingInfo>? = null,
  var diagnosis: List<@Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class) ExplanationOfBenefit.Diagnosis>? = null,
  var procedure: List<@Serializable(with = ExplanationOfBenefitProcedureSerializer::class) ExplanationOfBenefit.Procedure>? = null,
  var precedence: Int? = null,
  var _precedence: Element? = null,
  var insurance: List<@Serializable(with = ExplanationOfBenefitInsuranceSerializer::class) ExplanationOfBenefit.Insurance>? = null,
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class) var accident: ExplanationOfBenefit.Accident? = null,
  @Serializable(with = MoneySerializer::class) var patientPaid: Money? = null,
  var item: List<@Serializable(with = ExplanationOfBenefitItemSerializer::class) ExplanationOfBenefit.Item>? = null,
  var addItem: List<@Serializable(with = ExplanationOfBenefitAddItemSerializer::class) ExplanationOfBenefit.AddItem>? = null,
  var adjudication: List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? = null,
  var total: List<@Serializable(with = ExplanationOfBenefitTotalSerializer::class) ExplanationOfBenefit.Total>? = null,
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class) var payment: ExplanationOfBenefit.Payment? = null,
  @Serializable(with = CodeableConceptSerializer::class) var formCode: CodeableConcept? = null,
  @Serializable(with = AttachmentSerializer::class) var form: Attachment? = null,
  var processNote: List<@Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class) ExplanationOfBenefit.ProcessNote>? = null,
  @Serializable(with = PeriodSerializer::class) var benefitPeriod: Period? = null,
  var benefitBalance: List<@Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class) ExplanationOfBenefit.BenefitBalance>? = null,
) {
  // Arguments are evaluated in the order written, so the first missing mandatory field ends the
  // build. status!!, use!! and outcome!! throw a NullPointerException when the code text is
  // absent, even if its underscore element is present, and created throws when DateTime.of gives
  // null. preAuthRef uses the positional pairing: both lists null gives an empty list, a missing
  // list becomes nulls of the other's size, zip stops at the shorter, and each pair is built by
  // String.of under !!. Example: preAuthRef ["A", "B"] with _preAuthRef null gives the pairs ("A",
  // null) and ("B", null).
  fun toModel(): ExplanationOfBenefit =
    ExplanationOfBenefit(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      traceNumber = traceNumber.orEmpty(),
      status = Enumeration.of(ExplanationOfBenefit.ExplanationOfBenefitStatus.fromCode(status!!), _status),
      type = type,
      subType = subType,
      use = Enumeration.of(ExplanationOfBenefit.Use.fromCode(use!!), _use),
      patient = patient,
      billablePeriod = billablePeriod,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      enterer = enterer,
      insurer = insurer,
      provider = provider,
      priority = priority,
      fundsReserveRequested = fundsReserveRequested,
      fundsReserve = fundsReserve,
      related = related.orEmpty(),
      prescription = prescription,
      originalPrescription = originalPrescription,
      event = event.orEmpty(),
      payee = payee,
      referral = referral,
      encounter = encounter.orEmpty(),
      facility = facility,
      claim = claim,
      claimResponse = claimResponse,
      outcome = Enumeration.of(ExplanationOfBenefit.ClaimOutcome.fromCode(outcome!!), _outcome),
      decision = decision,
      disposition = dev.ohs.fhir.model.r5.String.of(disposition, _disposition),
      preAuthRef = if (preAuthRef == null && _preAuthRef == null) { emptyList() } else { (preAuthRef ?: List(_preAuthRef!!.size) { null }).zip(_preAuthRef ?: List(preAuthRef!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      preAuthRefPeriod = preAuthRefPeriod.orEmpty(),
      diagnosisRelatedGroup = diagnosisRelatedGroup,
      careTeam = careTeam.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      diagnosis = diagnosis.orEmpty(),
      procedure = procedure.orEmpty(),
      precedence = PositiveInt.of(precedence, _precedence),
      insurance = insurance.orEmpty(),
      accident = accident,
      patientPaid = patientPaid,
      item = item.orEmpty(),
      addItem = addItem.orEmpty(),
      adjudication = adjudication.orEmpty(),
      total = total.orEmpty(),
      payment = payment,
      formCode = formCode,
      form = form,
      processNote = processNote.orEmpty(),
      benefitPeriod = benefitPeriod,
      benefitBalance = benefitBalance.orEmpty(),
    )

  // fromModel mirrors toModel field by field, so a new field needs the constructor, toModel and
  // fromModel changed together.
  companion object {
    // Coded fields are written as the code of the enum held, or null when the enumeration has no
    // value, with the element kept apart in the underscore field. created is written through
    // toString of its value. preAuthRef is split by mapping the same model list twice, so the
    // value and element lists share order and length. A split list that is all null, including an
    // empty one, becomes null. Example: one preAuthRef "X" with no id or extension gives
    // preAuthRef ["X"] and, if toElement returns null, _preAuthRef null.
    fun fromModel(model: ExplanationOfBenefit): ExplanationOfBenefitSurrogate =
      ExplanationOfBenefitSurrogate(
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
        fundsReserveRequested = model.fundsReserveRequested,
        fundsReserve = model.fundsReserve,
        related = model.related.ifEmpty { null },
        prescription = model.prescription,
        originalPrescription = model.originalPrescription,
        event = model.event.ifEmpty { null },
        payee = model.payee,
        referral = model.referral,
        encounter = model.encounter.ifEmpty { null },
        facility = model.facility,
        claim = model.claim,
        claimResponse = model.claimResponse,
        outcome = model.outcome.value?.code,
        _outcome = model.outcome.toElement(),
        decision = model.decision,
        disposition = model.disposition?.value,
        _disposition = model.disposition?.toElement(),
        preAuthRef = model.preAuthRef.map { it.value }.takeUnless { it.all { v -> v == null } },
        _preAuthRef = model.preAuthRef.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        preAuthRefPeriod = model.preAuthRefPeriod.ifEmpty { null },
        diagnosisRelatedGroup = model.diagnosisRelatedGroup,
        careTeam = model.careTeam.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        diagnosis = model.diagnosis.ifEmpty { null },
        procedure = model.procedure.ifEmpty { null },
        precedence = model.precedence?.value,
        _precedence = model.precedence?.toElement(),
        insurance = model.insurance.ifEmpty { null },
        accident = model.accident,
        patientPaid = model.patientPaid,
        item = model.item.ifEmpty { null },
        addItem = model.addItem.ifEmpty { null },
        adjudication = model.adjudication.ifEmpty { null },
        total = model.total.ifEmpty { null },
        payment = model.payment,
        formCode = model.formCode,
        form = model.form,
        processNote = model.processNote.ifEmpty { null },
        benefitPeriod = model.benefitPeriod,
        benefitBalance = model.benefitBalance.ifEmpty { null },
      )
  }
}
