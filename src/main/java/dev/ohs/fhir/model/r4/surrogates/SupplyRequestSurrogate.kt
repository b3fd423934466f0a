package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SupplyRequest
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * A record of a request for a medication, substance or device used in the healthcare setting.
 *
 * @property authoredOn When the request was made.
 * @property category The kind of supply (central, non-stock, etc.)
 * @property contained These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
 * @property deliverFrom Where the supply is expected to come from.
 * @property deliverTo Where the supply is destined to go.
 * @property extension May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * @property id The logical id of the resource, as used in the URL for the resource. Once assigned, this value never changes.
 * @property identifier Unique identifier for this supply request.
 * @property implicitRules A reference to a set of rules that were followed when the resource was constructed, and which must be understood when processing the content. Often, this is a reference to an implementation guide that defines the special rules along with other profiles etc.
 * @property item The item being requested.
 * @property language The base language in which the resource is written.
 * @property meta The metadata about the resource. This is content that is maintained by the infrastructure. Changes to the content might not always be associated with version changes to the resource.
 * @property modifierExtension May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.
 * To make the use of extensions safe and manageable, the following rules apply:
 * There is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * 	1. Modifier Extensions are need to ensure that all resource filtering and handling is consistent between systems, and with the specification.
 * 	2. The context of use for an extension should be clearly defined
 * @property text Human-readable narrative that contains a summary of the resource and can be used to represent the content of the resource to a human. The narrative need not encode all the structured data, but is required to contain sufficient detail to make it "clinically safe" for a human to just read the narrative. Resource definitions may define what content should be represented in the narrative to ensure clinical safety.
 * @property occurrence When the request should be fulfilled.
 * @property parameter Specific parameters for the ordered item.  For example, the size of the indicated item.
 * @property priority Indicates how quickly the SupplyRequest should be addressed with respect to other requests.
 * @property quantity The amount that is being ordered of the indicated item.
 * @property reasonCode Why the supply item was requested.
 * @property reasonReference Why the supply item was requested.
 * @property requester The device, practitioner, etc. who initiated the request.
 * @property status Status of the supply request.
 * @property supplier Who is intended to fulfill the request.
 */
@Serializable
public data class SupplyRequestSurrogate(
  public var id: String? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.IdentifierSerializer::class) Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer::class)
  public var category: CodeableConcept? = null,
  public var priority: String? = null,
  public var _priority: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.SupplyRequestItemSerializer::class)
  public var item: SupplyRequest.Item,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.QuantitySerializer::class)
  public var quantity: Quantity,
  public var parameter: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.SupplyRequestParameterSerializer::class) SupplyRequest.Parameter>? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.SupplyRequestOccurrenceSerializer::class)
  public var occurrence: SupplyRequest.Occurrence? = null,
  public var authoredOn: String? = null,
  public var _authoredOn: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.ReferenceSerializer::class)
  public var requester: Reference? = null,
  public var supplier: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.ReferenceSerializer::class) Reference>? = null,
  public var reasonCode: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var reasonReference: List<@Serializable(with = dev.ohs.fhir.model.r4.serializers.ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.ReferenceSerializer::class)
  public var deliverFrom: Reference? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.ReferenceSerializer::class)
  public var deliverTo: Reference? = null,
) {
  // Builds the domain SupplyRequest from the JSON-shaped fields. Every list that is null here,
  // meaning absent in the input, becomes an empty list, so the model never holds a null
  // collection; fromModel reverses this, so absent and empty arrays both come back absent. Each
  // primitive is rebuilt from two fields: the plain value (for example status) and its underscore
  // twin (for example _status), which in FHIR JSON carries that primitive's id and extensions.
  // status and priority are only built when their value string is present, so a _status or
  // _priority arriving without a value is dropped here. item and quantity have no defaults, so
  // kotlinx.serialization fails to decode input lacking either of them before this method can run.
  public fun toModel(): SupplyRequest =
    SupplyRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = status?.let { Enumeration.of(SupplyRequest.SupplyRequestStatus.fromCode(it), _status) },
      category = category,
      priority = priority?.let { Enumeration.of(SupplyRequest.RequestPriority.fromCode(it), _priority) },
      item = item,
      quantity = quantity,
      parameter = parameter ?: emptyList(),
      occurrence = occurrence,
      authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
      requester = requester,
      supplier = supplier ?: emptyList(),
      reasonCode = reasonCode ?: emptyList(),
      reasonReference = reasonReference ?: emptyList(),
      deliverFrom = deliverFrom,
      deliverTo = deliverTo,
    )

  // Holds fromModel so a surrogate can be built straight from a model without an existing
  // instance.
  public companion object {
    // Splits the model into the JSON shape that toModel reads back. Each primitive is written
    // twice: its raw value (the enum's code, or the date-time's string form) and its Element via
    // toElement(), so ids and extensions on the primitive survive the round trip. Because the
    // value and the element come from separate safe calls, _status can be set while status is null
    // when the enumeration has no value; toModel would then discard that element. Empty lists
    // become null through takeIf, which matches the constructor defaults, so with default settings
    // the encoder leaves them out instead of writing empty arrays. authoredOn is stored via
    // toString() and parsed back with FhirDateTime.fromString, so those two must keep producing
    // and accepting the same text.
    public fun fromModel(model: SupplyRequest): SupplyRequestSurrogate =
      SupplyRequestSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        category = model.category,
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        item = model.item,
        quantity = model.quantity,
        parameter = model.parameter.takeIf { it.isNotEmpty() },
        occurrence = model.occurrence,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        supplier = model.supplier.takeIf { it.isNotEmpty() },
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        deliverFrom = model.deliverFrom,
        deliverTo = model.deliverTo,
      )
  }
}
