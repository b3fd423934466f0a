package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageClassSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiarySerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Financial instrument which may be used to reimburse or pay for health care services.
 * @property [id] The logical id of the resource, as used in the URL for the resource. Once
 *   assigned, this value never changes.
 * @property [meta] The metadata about the resource. This is content that is maintained by the
 *   infrastructure. Changes to the content might not always be associated with version changes to
 *   the resource.
 * @property [implicitRules] A reference to a set of rules that were followed when the resource was
 *   constructed, and which must be understood when processing the content. Often, this is a
 *   reference to an implementation guide that defines the special rules along with other profiles
 *   etc.
 * @property [_implicitRules] Extensions for implicitRules
 * @property [language] The base language in which the resource is written.
 * @property [_language] Extensions for language
 * @property [text] A human-readable narrative that contains a summary of the resource and can be
 *   used to represent the content of the resource to a human. The narrative need not encode all the
 *   structured data, but is required to contain sufficient detail to make it "clinically safe" for
 *   a human to just read the narrative. Resource definitions may define what content should be
 *   represented in the narrative to ensure clinical safety.
 * @property [contained] These resources do not have an independent existence apart from the
 *   resource that contains them - they cannot be identified independently, and nor can they have
 *   their own independent transaction scope. This is allowed to be a Parameters resource if and
 *   only if it is referenced by a resource that provides context/meaning.
 * @property [extension] May be used to represent additional information that is not part of the
 *   basic definition of the resource. To make the use of extensions safe and manageable, there is
 *   a strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part
 *   of the definition of the extension.
 * @property [modifierExtension] May be used to represent additional information that is not part of
 *   the basic definition of the resource and that modifies the understanding of the element that
 *   contains it and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of
 *   extensions. Though any implementer can define an extension, there is a set of requirements
 *   that SHALL be met as part of the definition of the extension. Applications processing a
 *   resource are required to check for modifier extensions. Modifier extensions SHALL NOT change
 *   the meaning of any elements on Resource or DomainResource (including cannot change the meaning
 *   of modifierExtension itself).
 * @property [identifier] The main (and possibly only) identifier for the coverage - often referred
 *   to as a member number, certificate number or personal health number or case ID. May be
 *   constructed as the concatenation of the Coverage.SubscriberID and the Coverage.dependant.
 * @property [status] The status of the resource instance.
 * @property [_status] Extensions for status
 * @property [type] The type of coverage: social program, medical plan, accident coverage (workers
 *   compensation, auto), group health or payment by an individual or organization.
 * @property [policyHolder] The party who 'owns' the insurance policy; the party to whom the
 *   benefits are payable and who has signed the insurance contract and/or to whom the explanation
 *   of benefit is issued (Policy holder is the party to whom the insurance contract /policy
 *   belongs).
 * @property [subscriber] The party who has signed-up for or 'owns' the contractual relationship to
 *   the policy or to whom the benefit of the policy is due.
 * @property [subscriberId] The insurer assigned ID for the Subscriber.
 * @property [_subscriberId] Extensions for subscriberId
 * @property [beneficiary] The party who benefits from the insurance coverage; the patient when
 *   products and/or services are provided.
 * @property [dependent] A unique identifier for a dependent under the coverage. Creating an
 *   implicit dependent entry is discouraged, as using dependent="0" will retrieve all the
 *   dependents for that subscriber. When creating an explicit dependent entry for a person, the
 *   same value is used as the subscriberId for that person.
 * @property [_dependent] Extensions for dependent
 * @property [relationship] The relationship of beneficiary (patient) to the subscriber.
 * @property [period] Time period during which the coverage is in force. A missing start date
 *   indicates the start date isn't known, a missing end date means the coverage is continuing to be
 *   in force.
 * @property [payor] The program or plan underwriter or payor including both insurance and
 *   non-insurance agreements, such as patient-pay agreements. May provide multiple identifiers
 *   such as insurance company identifier or business identifier (BIN number).
 * @property [class] A suite of underwriter specific classifiers. For example, may be used to
 *   identify a class of coverage or employer group, Policy, Plan.
 * @property [order] The order of applicability of this coverage relative to other coverages. For
 *   example: Coverage for which this is the subscriber (self-pay) and a Coverage for which the
 *   subscriber is a dependent. This has no effect on other elements found on this resource.
 * @property [_order] Extensions for order
 * @property [network] The insurer-specific identifier for the insurer-defined network of providers
 *   to which the beneficiary may seek treatment which will be covered at the 'in-network' rate,
 *   otherwise 'out of network' terms and conditions apply.
 * @property [_network] Extensions for network
 * @property [costToBeneficiary] A suite of codes indicating the cost category and associated
 *   amount which have been detailed in the policy and may have been included on the health card.
 * @property [subrogation] When 'subrogation=true' this insurance instance has been included not for
 *   adjudication but to provide insurers with the details to recover costs.
 * @property [_subrogation] Extensions for subrogation
 * @property [contract] The policy(s) which constitute this insurance coverage.
 */
@Serializable data class CoverageSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var policyHolder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var subscriber: Reference? = null,
  var subscriberId: String? = null,
  var _subscriberId: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var beneficiary: Reference,
  var dependent: String? = null,
  var _dependent: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var relationship: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var payor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var `class`: List<@Serializable(with = CoverageClassSerializer::class) Coverage.Class>? = null,
  var order: Int? = null,
  var _order: Element? = null,
  var network: String? = null,
  var _network: Element? = null,
  var costToBeneficiary:
    List<@Serializable(with = CoverageCostToBeneficiarySerializer::class) Coverage.CostToBeneficiary>? =
    null,
  var subrogation: Boolean? = null,
  var _subrogation: Element? = null,
  var contract: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Builds the model from the flat JSON-shaped form. Each primitive is split into a raw value and
  // a leading-underscore Element that carries its id and extensions, and the two are joined here
  // through the matching of(value, element) factory. Any list that is null becomes an empty list,
  // so the model never sees null collections. status is a precondition: a null status reaches it!!
  // and throws NullPointerException, even if _status is present. beneficiary has no default, so
  // kotlinx.serialization rejects input without it before this method is reached.
  fun toModel(): Coverage {
    // The String type in this package is named in full because the unqualified String in this file
    // is kotlin.String, which the raw fields use. The class property is written in backticks
    // because class is a Kotlin keyword. order passes straight to PositiveInt.of as an Int, and
    // this method applies no range check of its own.
    return Coverage(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = status.let { Enumeration.of(Coverage.FinancialResourceStatusCodes.fromCode(it!!), _status) },
      type = type,
      policyHolder = policyHolder,
      subscriber = subscriber,
      subscriberId = dev.ohs.fhir.model.r4b.String.of(subscriberId, _subscriberId),
      beneficiary = beneficiary,
      dependent = dev.ohs.fhir.model.r4b.String.of(dependent, _dependent),
      relationship = relationship,
      period = period,
      payor = payor.orEmpty(),
      `class` = `class`.orEmpty(),
      order = PositiveInt.of(order, _order),
      network = dev.ohs.fhir.model.r4b.String.of(network, _network),
      costToBeneficiary = costToBeneficiary.orEmpty(),
      subrogation = dev.ohs.fhir.model.r4b.Boolean.of(subrogation, _subrogation),
      contract = contract.orEmpty(),
    )
  }

  // fromModel is the reverse of toModel. A round trip keeps every value and its Element. The only
  // exception is an empty list, which comes back as null, as described at the return below.
  companion object {
    /**
     * The model's status is non-null and is read without a safe call, while its value may be null.
     * When the value is null, status is null and _status still carries the element. Every other
     * primitive is optional, so a null model field leaves both the value and its underscore twin
     * null.
     */
    fun fromModel(model: Coverage): CoverageSurrogate {
      // Each list goes through takeIf { it.isNotEmpty() }, so an empty list becomes null and
      // matches the field's null default rather than an explicit []. As a result, input that held
      // an empty array and input that left the field out both produce the same surrogate after
      // toModel and then fromModel. For example, identifier = [] becomes emptyList() in the model,
      // then null here.
      return CoverageSurrogate(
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
        policyHolder = model.policyHolder,
        subscriber = model.subscriber,
        subscriberId = model.subscriberId?.value,
        _subscriberId = model.subscriberId?.toElement(),
        beneficiary = model.beneficiary,
        dependent = model.dependent?.value,
        _dependent = model.dependent?.toElement(),
        relationship = model.relationship,
        period = model.period,
        payor = model.payor.takeIf { it.isNotEmpty() },
        `class` = model.`class`.takeIf { it.isNotEmpty() },
        order = model.order?.value,
        _order = model.order?.toElement(),
        network = model.network?.value,
        _network = model.network?.toElement(),
        costToBeneficiary = model.costToBeneficiary.takeIf { it.isNotEmpty() },
        subrogation = model.subrogation?.value,
        _subrogation = model.subrogation?.toElement(),
        contract = model.contract.takeIf { it.isNotEmpty() },
      )
    }
  }
}
