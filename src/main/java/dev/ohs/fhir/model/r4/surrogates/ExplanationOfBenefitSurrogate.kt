/*
 * Converts an ExplanationOfBenefit between the domain model and a flat serializable shape in which
 * each primitive field is split into a raw value and an underscore-prefixed Element that carries
 * that value's id and extensions. The companion's fromModel flattens a model into this shape, and
 * toModel rebuilds the model from it. Empty model lists become null here, and null lists become
 * empty lists again on the way back. Nested backbone and complex types are not converted in this
 * code; the @Serializable(with = ...) annotations pass each one to its own serializer. The class
 * is internal, so only code in the same module can build or read this shape directly.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAccidentSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitAddItemSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitCareTeamSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitPayeeSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitPaymentSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitTotalSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * This resource provides: the claim details; adjudication details from the processing of a Claim;
 * and optionally account balance information, for informing the subscriber of the benefits provided.
 */
@Serializable
internal data class ExplanationOfBenefitSurrogate(
  /** Logical id of this artifact */
  val id: String? = null,

  /** Metadata about the resource */
  @Serializable(with = MetaSerializer::class) val meta: Meta? = null,

  /** A set of rules under which this content was created */
  val implicitRules: String? = null,
  /** Extension container element for implicitRules */
  val _implicitRules: Element? = null,

  /** Language of the resource content */
  val language: String? = null,
  /** Extension container element for language */
  val _language: Element? = null,

  /** Text summary of the resource, for human interpretation */
  @Serializable(with = NarrativeSerializer::class) val text: Narrative? = null,

  /** Contained, inline Resources */
  val contained: List<Resource>? = null,

  /** Additional content defined by implementations */
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /** Extensions that cannot be ignored */
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /** Business Identifier for the resource */
  val identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,

  /** The status of the resource instance */
  val status: String? = null,
  /** Extension container element for status */
  val _status: Element? = null,

  /** Claim type */
  @Serializable(with = CodeableConceptSerializer::class) val type: CodeableConcept,

  /** More granular claim type */
  @Serializable(with = CodeableConceptSerializer::class) val subType: CodeableConcept? = null,

  /** The category of claim */
  val use: String? = null,
  /** Extension container element for use */
  val _use: Element? = null,

  /** The recipient of the products and services */
  @Serializable(with = ReferenceSerializer::class) val patient: Reference,

  /** Period for charge submission */
  @Serializable(with = PeriodSerializer::class) val billablePeriod: Period? = null,

  /** Response creation date */
  val created: String? = null,
  /** Extension container element for created */
  val _created: Element? = null,

  /** Author of the claim */
  @Serializable(with = ReferenceSerializer::class) val enterer: Reference? = null,

  /** Party responsible for reimbursement */
  @Serializable(with = ReferenceSerializer::class) val insurer: Reference,

  /** Party responsible for the claim */
  @Serializable(with = ReferenceSerializer::class) val provider: Reference,

  /** Desired processing urgency */
  @Serializable(with = CodeableConceptSerializer::class) val priority: CodeableConcept? = null,

  /** For whom to reserve funds */
  @Serializable(with = CodeableConceptSerializer::class)
  val fundsReserveRequested: CodeableConcept? = null,

  /** Funds reserved status */
  @Serializable(with = CodeableConceptSerializer::class) val fundsReserve: CodeableConcept? = null,

  /** Prior or corollary claims */
  val related:
    List<
      @Serializable(with = ExplanationOfBenefitRelatedSerializer::class) ExplanationOfBenefit.Related
    >? =
    null,

  /** Prescription authorizing services or products */
  @Serializable(with = ReferenceSerializer::class) val prescription: Reference? = null,

  /** Original prescription if superseded by fulfiller */
  @Serializable(with = ReferenceSerializer::class) val originalPrescription: Reference? = null,

  /** Recipient of benefits payable */
  @Serializable(with = ExplanationOfBenefitPayeeSerializer::class)
  val payee: ExplanationOfBenefit.Payee? = null,

  /** Treatment referral */
  @Serializable(with = ReferenceSerializer::class) val referral: Reference? = null,

  /** Servicing facility */
  @Serializable(with = ReferenceSerializer::class) val facility: Reference? = null,

  /** Claim reference */
  @Serializable(with = ReferenceSerializer::class) val claim: Reference? = null,

  /** Claim response reference */
  @Serializable(with = ReferenceSerializer::class) val claimResponse: Reference? = null,

  /** The outcome of the claim, predetermination, or preauthorization processing */
  val outcome: String? = null,
  /** Extension container element for outcome */
  val _outcome: Element? = null,

  /** Disposition Message */
  val disposition: String? = null,
  /** Extension container element for disposition */
  val _disposition: Element? = null,

  /** Preauthorization reference */
  val preAuthRef: List<String?>? = null,
  /** Extension container element for preAuthRef */
  val _preAuthRef: List<Element?>? = null,

  /** Preauthorization in effect period */
  val preAuthRefPeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,

  /** Care Team members */
  val careTeam:
    List<
      @Serializable(with = ExplanationOfBenefitCareTeamSerializer::class)
      ExplanationOfBenefit.CareTeam
    >? =
    null,

  /** Supporting information */
  val supportingInfo:
    List<
      @Serializable(with = ExplanationOfBenefitSupportingInfoSerializer::class)
      ExplanationOfBenefit.SupportingInfo
    >? =
    null,

  /** Pertinent diagnosis information */
  val diagnosis:
    List<
      @Serializable(with = ExplanationOfBenefitDiagnosisSerializer::class)
      ExplanationOfBenefit.Diagnosis
    >? =
    null,

  /** Clinical procedures performed */
  val procedure:
    List<
      @Serializable(with = ExplanationOfBenefitProcedureSerializer::class)
      ExplanationOfBenefit.Procedure
    >? =
    null,

  /** Precedence (primary, secondary, etc.) */
  val precedence: Int? = null,
  /** Extension container element for precedence */
  val _precedence: Element? = null,

  /** Patient insurance information */
  val insurance:
    List<
      @Serializable(with = ExplanationOfBenefitInsuranceSerializer::class)
      ExplanationOfBenefit.Insurance
    >? =
    null,

  /** Details of the event */
  @Serializable(with = ExplanationOfBenefitAccidentSerializer::class)
  val accident: ExplanationOfBenefit.Accident? = null,

  /** Product or service provided */
  val item:
    List<@Serializable(with = ExplanationOfBenefitItemSerializer::class) ExplanationOfBenefit.Item>? =
    null,

  /** Insurer added line items */
  val addItem:
    List<
      @Serializable(with = ExplanationOfBenefitAddItemSerializer::class) ExplanationOfBenefit.AddItem
    >? =
    null,

  /** Header-level adjudication */
  val adjudication:
    List<
      @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
      ExplanationOfBenefit.Item.Adjudication
    >? =
    null,

  /** Adjudication totals */
  val total:
    List<@Serializable(with = ExplanationOfBenefitTotalSerializer::class) ExplanationOfBenefit.Total>? =
    null,

  /** Payment Details */
  @Serializable(with = ExplanationOfBenefitPaymentSerializer::class)
  val payment: ExplanationOfBenefit.Payment? = null,

  /** Printed form identifier */
  @Serializable(with = CodeableConceptSerializer::class) val formCode: CodeableConcept? = null,

  /** Printed reference or actual form */
  @Serializable(with = AttachmentSerializer::class) val form: Attachment? = null,

  /** Note concerning adjudication */
  val processNote:
    List<
      @Serializable(with = ExplanationOfBenefitProcessNoteSerializer::class)
      ExplanationOfBenefit.ProcessNote
    >? =
    null,

  /** When the benefits are applicable */
  @Serializable(with = PeriodSerializer::class) val benefitPeriod: Period? = null,

  /** Balance by Benefit Category */
  val benefitBalance:
    List<
      @Serializable(with = ExplanationOfBenefitBenefitBalanceSerializer::class)
      ExplanationOfBenefit.BenefitBalance
    >? =
    null,
) {
  // Rebuilds the model by pairing each raw primitive with its extension Element through the
  // matching typed of factory, for example Uri.of(implicitRules, _implicitRules) or
  // PositiveInt.of(precedence, _precedence). List fields use orEmpty, so a property that is absent
  // in the input becomes an empty list instead of null. Status, use and outcome are treated as
  // required: if the raw code is null, the !! throws a NullPointerException, even when only its
  // underscore Element was supplied. Created must also produce a non-null DateTime, or its !!
  // throws. Whatever fromCode does with an unknown code string is left to the enumeration types.
  // Type, patient, insurer and provider are non-null constructor parameters, so a missing one
  // fails before this method is ever reached.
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
      status =
        Enumeration.of(ExplanationOfBenefit.ExplanationOfBenefitStatus.fromCode(status!!), _status),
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
      payee = payee,
      referral = referral,
      facility = facility,
      claim = claim,
      claimResponse = claimResponse,
      outcome =
        Enumeration.of(ExplanationOfBenefit.ClaimProcessingCodes.fromCode(outcome!!), _outcome),
      disposition = dev.ohs.fhir.model.r4.String.of(disposition, _disposition),
      preAuthRef =
        if (preAuthRef == null && _preAuthRef == null) {
          // When neither the value list nor the element list is present, the model gets an empty
          // list rather than null, which matches how the other repeating fields are handled.
          emptyList()
        } else {
          // If only the element list is present, the values are filled with nulls of the same
          // length so that zip keeps every element. For example, two elements and no values give
          // values [null, null], and each element is paired with a null value.
          val values = preAuthRef ?: List(_preAuthRef!!.size) { null }
          // This is the mirror of the line above. If only the values are present, a list of nulls
          // of equal length stands in for the elements. For example, ["A", "B"] with no elements
          // produces the pairs ("A", null) and ("B", null).
          val elements = _preAuthRef ?: List(preAuthRef!!.size) { null }
          // Zip pairs entries by position and stops at the shorter list. If both lists are present
          // with different lengths, the extra entries are dropped: three values and two elements
          // yield only two preAuthRef entries. Each pair must produce a non-null String from
          // String.of, or the !! throws.
          values
            .zip(elements)
            .map { (value, element) -> dev.ohs.fhir.model.r4.String.of(value, element)!! }
            .toList()
        },
      preAuthRefPeriod = preAuthRefPeriod.orEmpty(),
      careTeam = careTeam.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      diagnosis = diagnosis.orEmpty(),
      procedure = procedure.orEmpty(),
      precedence = PositiveInt.of(precedence, _precedence),
      insurance = insurance.orEmpty(),
      accident = accident,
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

  // Holds fromModel, so callers can build a surrogate from a model without already having an
  // instance of this class.
  companion object {
    // Flattens a model into the surrogate. Each primitive is split into its raw value and its
    // toElement() result. Each list that is empty in the model becomes null through takeUnless, so
    // it matches the null default of its constructor parameter, and toModel turns it back into an
    // empty list. The required enumerations keep only their code string (value?.code) alongside
    // their Element, and created is written with toString. PreAuthRef is split into two parallel
    // lists. The value list becomes null when every value is null. The element list becomes null
    // when every element is null, and otherwise any null gap is replaced by an empty Element() so
    // that each element stays at the same index as its value. For example, [("A", no element),
    // ("B", element e)] gives preAuthRef ["A", "B"] and _preAuthRef [Element(), e]. An empty model
    // preAuthRef passes the all-null check vacuously, because all returns true on an empty list,
    // so both lists become null, and toModel then restores an empty list.
    fun fromModel(model: ExplanationOfBenefit): ExplanationOfBenefitSurrogate =
      ExplanationOfBenefitSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        identifier = model.identifier.takeUnless { it.isEmpty() },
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
        related = model.related.takeUnless { it.isEmpty() },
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
        preAuthRef =
          model.preAuthRef
            .map { it.value }
            .toList()
            .takeUnless { values -> values.all { it == null } },
        _preAuthRef =
          model.preAuthRef
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        preAuthRefPeriod = model.preAuthRefPeriod.takeUnless { it.isEmpty() },
        careTeam = model.careTeam.takeUnless { it.isEmpty() },
        supportingInfo = model.supportingInfo.takeUnless { it.isEmpty() },
        diagnosis = model.diagnosis.takeUnless { it.isEmpty() },
        procedure = model.procedure.takeUnless { it.isEmpty() },
        precedence = model.precedence?.value,
        _precedence = model.precedence?.toElement(),
        insurance = model.insurance.takeUnless { it.isEmpty() },
        accident = model.accident,
        item = model.item.takeUnless { it.isEmpty() },
        addItem = model.addItem.takeUnless { it.isEmpty() },
        adjudication = model.adjudication.takeUnless { it.isEmpty() },
        total = model.total.takeUnless { it.isEmpty() },
        payment = model.payment,
        formCode = model.formCode,
        form = model.form,
        processNote = model.processNote.takeUnless { it.isEmpty() },
        benefitPeriod = model.benefitPeriod,
        benefitBalance = model.benefitBalance.takeUnless { it.isEmpty() },
      )
  }
}
