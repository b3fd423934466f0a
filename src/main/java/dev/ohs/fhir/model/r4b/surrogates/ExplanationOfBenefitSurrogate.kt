/*
 * Converts an ExplanationOfBenefit resource to and from a flat, serializable shape that mirrors
 * its JSON layout. fromModel breaks the model into plain values, and turns every empty list into
 * null. Each primitive is split into its raw value and an underscore-named Element for that
 * primitive's extra element data, as FHIR JSON lays out primitives. toModel reverses this: it
 * rebuilds each typed primitive from its value and Element pair, and turns null lists back into
 * empty ones. Nested parts are handled by the serializers named on each field, so this class maps
 * only the top-level layout.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitTotalSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome
import kotlinx.serialization.Serializable

/**
 * Four fields have no default: type, patient, insurer and provider. Input missing any of them
 * cannot be decoded into this class. Status, use, created and outcome are nullable here even
 * though toModel requires them, so their absence only fails at conversion time. For list fields,
 * the serializer annotation sits on the element type argument, so each entry is encoded with the
 * named serializer while the list itself stays optional.
 */
@Serializable
internal data class ExplanationOfBenefitSurrogate(
  val id: String? = null,
  @Serializable(with = MetaSerializer::class)
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  val status: String? = null,
  val _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  val subType: CodeableConcept? = null,
  val use: String? = null,
  val _use: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  val patient: Reference,
  @Serializable(with = PeriodSerializer::class)
  val billablePeriod: Period? = null,
  val created: String? = null,
  val _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  val enterer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val insurer: Reference,
  @Serializable(with = ReferenceSerializer::class)
  val provider: Reference,
  @Serializable(with = CodeableConceptSerializer::class)
  val priority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val fundsReserveRequested: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val fundsReserve: CodeableConcept? = null,
  val related: List<@Serializable(with = ExplanationOfBenefitRelatedSerializer::class) ExplanationOfBenefit.Related>? = null,
  @Serializable(with = ReferenceSerializer::class)
  val prescription: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val originalPrescription: Reference? = null,
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class)
  val payee: ExplanationOfBenefit.Payee? = null,
  @Serializable(with = ReferenceSerializer::class)
  val referral: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val facility: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val claim: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val claimResponse: Reference? = null,
  val outcome: String? = null,
  val _outcome: Element? = null,
  val disposition: String? = null,
  val _disposition: Element? = null,
  val preAuthRef: List<String?>? = null,
  val _preAuthRef: List<Element?>? = null,
  val preAuthRefPeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  val careTeam: List<@Serializable(with = ExplanationOfBenefitCareTeamSerializer::class) ExplanationOfBenefit.CareTeam>? = null,
  val supportingInfo: List<@Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class) ExplanationOfBenefit.SupportingInfo>? = null,
  val diagnosis: List<@Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class) ExplanationOfBenefit.Diagnosis>? = null,
  val procedure: List<@Serializable(with = ExplanationOfBenefitProcedureSerializer::class) ExplanationOfBenefit.Procedure>? = null,
  val precedence: Int? = null,
  val _precedence: Element? = null,
  val insurance: List<@Serializable(with = ExplanationOfBenefitInsuranceSerializer::class) ExplanationOfBenefit.Insurance>? = null,
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class)
  val accident: ExplanationOfBenefit.Accident? = null,
  val item: List<@Serializable(with = ExplanationOfBenefitItemSerializer::class) ExplanationOfBenefit.Item>? = null,
  val addItem: List<@Serializable(with = ExplanationOfBenefitAddItemSerializer::class) ExplanationOfBenefit.AddItem>? = null,
  val adjudication: List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? = null,
  val total: List<@Serializable(with = ExplanationOfBenefitTotalSerializer::class) ExplanationOfBenefit.Total>? = null,
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class)
  val payment: ExplanationOfBenefit.Payment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val formCode: CodeableConcept? = null,
  @Serializable(with = AttachmentSerializer::class)
  val form: Attachment? = null,
  val processNote: List<@Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class) ExplanationOfBenefit.ProcessNote>? = null,
  @Serializable(with = PeriodSerializer::class)
  val benefitPeriod: Period? = null,
  val benefitBalance: List<@Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class) ExplanationOfBenefit.BenefitBalance>? = null,
) {
  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  companion object {
    /**
     * Copies complex fields unchanged and unwraps typed primitives. For example, implicitRules
     * becomes its raw string plus its Element, and both are null when the model has no
     * implicitRules. Each model list becomes null when empty through takeIf, so an empty list and
     * an absent list produce the same surrogate, and toModel turns both back into an empty list.
     * preAuthRef keeps positions aligned. Suppose there are two entries: the first has value "A"
     * and the second has only element data. The value list is then ["A", null]. In the element
     * list, an entry whose toElement is null is replaced by an empty Element, so both lists have
     * the same length.
     */
    fun fromModel(model: ExplanationOfBenefit): ExplanationOfBenefitSurrogate {
      // The model reads status, use, outcome and created without a safe call on the wrapper, so
      // these fields are never null in the model. Only their inner value can be null. When it is,
      // the plain key stays null while the underscore Element may still carry data. Enumerations
      // are written as their code string, and created is written through its toString form.
      return ExplanationOfBenefitSurrogate(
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
        related = model.related.takeIf { it.isNotEmpty() },
        prescription = model.prescription,
        originalPrescription = model.originalPrescription,
        payee = model.payee,
        referral = model.referral,
        facility = model.facility,
        claim = model.claim,
        claimResponse = model.claimResponse,
        outcome = model.outcome.value?.code,
        _outcome = model.outcome.toElement(),
        disposition = model.disposition?.value,
        _disposition = model.disposition?.toElement(),
        // Repeated primitives are split into a value list and a parallel element list;
        // each list is omitted when it holds nothing but nulls.
        preAuthRef = model.preAuthRef.map { it.value }.toList().takeIf { it.any { it != null } },
        _preAuthRef = model.preAuthRef.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList(),
        preAuthRefPeriod = model.preAuthRefPeriod.takeIf { it.isNotEmpty() },
        careTeam = model.careTeam.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        diagnosis = model.diagnosis.takeIf { it.isNotEmpty() },
        procedure = model.procedure.takeIf { it.isNotEmpty() },
        precedence = model.precedence?.value,
        _precedence = model.precedence?.toElement(),
        insurance = model.insurance.takeIf { it.isNotEmpty() },
        accident = model.accident,
        item = model.item.takeIf { it.isNotEmpty() },
        addItem = model.addItem.takeIf { it.isNotEmpty() },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        total = model.total.takeIf { it.isNotEmpty() },
        payment = model.payment,
        formCode = model.formCode,
        form = model.form,
        processNote = model.processNote.takeIf { it.isNotEmpty() },
        benefitPeriod = model.benefitPeriod,
        benefitBalance = model.benefitBalance.takeIf { it.isNotEmpty() },
      )
    }
  }

  // Throws a NullPointerException when status, use or outcome is null, because each is unwrapped
  // with !! before fromCode looks up the code. created has the same requirement: the DateTime
  // built from the parsed string and _created must be non-null. Other optional primitives, such as
  // implicitRules, language, disposition and precedence, go through the matching of factory and
  // stay nullable. Each list field falls back to an empty list, so the model never holds a null
  // list.
  fun toModel(): ExplanationOfBenefit {
    // disposition and preAuthRef use the fully qualified FHIR String type, because a bare String
    // in this file means kotlin.String. For preAuthRef, both lists null gives an empty list. If
    // only one list is present, the other is replaced by nulls of the same size before zip pairs
    // them. For example, values ["A", "B"] with no element list give the pairs (A, null) and (B,
    // null). When both lists are present, zip stops at the shorter one. Every pair must build a
    // non-null String, or the !! throws.
    return ExplanationOfBenefit(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(
        ExplanationOfBenefit.ExplanationOfBenefitStatus.fromCode(status!!),
        _status,
      ),
      type = type,
      subType = subType,
      use = Enumeration.of(
        ExplanationOfBenefit.Use.fromCode(use!!),
        _use,
      ),
      patient = patient,
      billablePeriod = billablePeriod,
      created = DateTime.of(
        FhirDateTime.fromString(created),
        _created,
      )!!,
      enterer = enterer,
      insurer = insurer,
      provider = provider,
      priority = priority,
      fundsReserveRequested = fundsReserveRequested,
      fundsReserve = fundsReserve,
      related = related ?: emptyList(),
      prescription = prescription,
      originalPrescription = originalPrescription,
      payee = payee,
      referral = referral,
      facility = facility,
      claim = claim,
      claimResponse = claimResponse,
      outcome = Enumeration.of(
        RemittanceOutcome.fromCode(outcome!!),
        _outcome,
      ),
      disposition = dev.ohs.fhir.model.r4b.String.of(disposition, _disposition),
      // A missing value or element list is padded with nulls so both lists can be paired.
      preAuthRef = if (preAuthRef == null && _preAuthRef == null) { emptyList() } else { (preAuthRef ?: List(_preAuthRef!!.size) { null }).zip(_preAuthRef ?: List(preAuthRef!!.size) { null }).map { (__value, __element) -> dev.ohs.fhir.model.r4b.String.of(__value, __element)!! }.toList() },
      preAuthRefPeriod = preAuthRefPeriod ?: emptyList(),
      careTeam = careTeam ?: emptyList(),
      supportingInfo = supportingInfo ?: emptyList(),
      diagnosis = diagnosis ?: emptyList(),
      procedure = procedure ?: emptyList(),
      precedence = PositiveInt.of(precedence, _precedence),
      insurance = insurance ?: emptyList(),
      accident = accident,
      item = item ?: emptyList(),
      addItem = addItem ?: emptyList(),
      adjudication = adjudication ?: emptyList(),
      total = total ?: emptyList(),
      payment = payment,
      formCode = formCode,
      form = form,
      processNote = processNote ?: emptyList(),
      benefitPeriod = benefitPeriod,
      benefitBalance = benefitBalance ?: emptyList(),
    )
  }
}
