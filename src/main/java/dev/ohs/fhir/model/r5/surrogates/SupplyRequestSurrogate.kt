package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SupplyRequest
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestParameterSerializer
import kotlinx.serialization.Serializable

/**
 * A surrogate class to handle serialization and deserialization of the [SupplyRequest]
 * data model class.
 *
 * @param id The logical id of the resource, as used in the URL for the resource.
 * @param meta The metadata about the resource.
 * @param implicitRules A set of rules under which this content was created.
 * @param _implicitRules Primitive value extension for implicitRules
 * @param language The language of the resource content.
 * @param _language Primitive value extension for language
 * @param text A human-readable narrative that contains a summary of the resource.
 * @param contained These resources do not have an independent existence apart from the resource
 * that contains them - they cannot be identified independently and nor can they have their own
 * independent transaction scope.
 * @param extension May be used to represent additional information that is not part of the basic
 * definition of the resource. To make the use of extensions safe and manageable, there is a
 * strict set of governance applied to the definition and use of extensions. Though any
 * implementer can define an extension, there is a set of requirements that SHALL be met as part
 * of the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the
 * basic definition of the resource and that modifies the understanding of the element that
 * contains it. Usually modifier elements provide negation or qualification.
 * @param identifier Business identifiers assigned to this SupplyRequest by the author and/or other
 * systems. These identifiers remain constant as the resource is updated and is propagates from
 * server to server.
 * @param status Status of the SupplyRequest.
 * @param _status Primitive value extension for status
 * @param basedOn A plan, proposal or order that is fulfilled in whole or in part by this request.
 * @param category Category of supply, e.g.  central, non-stock, etc. This is used to support work
 * flows associated with the supply process.
 * @param priority Indicates how quickly the SupplyRequest should be addressed with
 * respect to other requests.
 * @param _priority Placeholder element for priority extensions.
 * @param deliverFor The patient or subject for whom the request is for.
 * @param item The item that is requested to be supplied. This is either a link to a resource
 * representing the details of the item or a code that identifies the item from a known list.
 * @param quantity The amount that is being ordered of the indicated item.
 * @param parameter Specific parameters for the ordered item. For example, the strength of the lens.
 * @param occurrence When the request should be fulfilled.
 * @param authoredOn When the request was made.
 * @param _authoredOn Placeholder element for authoredOn extensions.
 * @param requester The device, practitioner, etc. who initiated the request.
 * @param supplier Who is intended to fulfill the request.
 * @param reason Why the supply item was requested.
 * @param deliverFrom The location the the supply_item should be delivered from.
 * @param deliverTo The location the supply_item should be delivered to.
 */
@Serializable
data class SupplyRequestSurrogate(
  var id: String? = null,
  var meta: @Serializable(MetaSerializer::class) Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: @Serializable(NarrativeSerializer::class) Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var basedOn: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var category: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var deliverFor: @Serializable(ReferenceSerializer::class) Reference? = null,
  var item: @Serializable(CodeableReferenceSerializer::class) CodeableReference,
  var quantity: @Serializable(QuantitySerializer::class) Quantity,
  var parameter: List<@Serializable(SupplyRequestParameterSerializer::class) SupplyRequest.Parameter>? = null,
  var occurrence: @Serializable(SupplyRequestOccurrenceSerializer::class) SupplyRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var requester: @Serializable(ReferenceSerializer::class) Reference? = null,
  var supplier: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var reason: List<@Serializable(CodeableReferenceSerializer::class) CodeableReference>? = null,
  var deliverFrom: @Serializable(ReferenceSerializer::class) Reference? = null,
  var deliverTo: @Serializable(ReferenceSerializer::class) Reference? = null,
) {

  // Builds the model from the wire shape. An absent list and an empty list both become an empty
  // list, so the model never holds a null list. Each primitive is rebuilt from its value field and
  // its underscore partner, which carries that value's id and extensions. item and quantity have
  // no default, so kotlinx.serialization rejects input that omits either before this method runs.
  fun toModel(): SupplyRequest {
    // status and priority are built only when their code string is present. A _status or _priority
    // that arrives without its code is not carried into the model. authoredOn, by contrast, is
    // always passed through FhirDateTime.fromString, even when the string is null.
    return SupplyRequest(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      status = this.status?.let { Enumeration.of(SupplyRequest.SupplyRequestStatus.fromCode(it), _status) },
      basedOn = this.basedOn ?: emptyList(),
      category = this.category,
      priority = this.priority?.let { Enumeration.of(SupplyRequest.RequestPriority.fromCode(it), _priority) },
      deliverFor = this.deliverFor,
      item = this.item,
      quantity = this.quantity,
      parameter = this.parameter ?: emptyList(),
      occurrence = this.occurrence,
      authoredOn = DateTime.of(FhirDateTime.fromString(this.authoredOn), _authoredOn),
      requester = this.requester,
      supplier = this.supplier ?: emptyList(),
      reason = this.reason ?: emptyList(),
      deliverFrom = this.deliverFrom,
      deliverTo = this.deliverTo,
    )
  }

  // fromModel is the inverse of toModel. Any field added to the class must be mapped in both
  // directions, or it is silently lost on a round trip.
  companion object {

    /**
     * Splits the model into the wire shape. Every list that is empty in the model becomes null
     * here, so an empty list and an absent list encode alike. Decoding them back with toModel
     * yields an empty list in both cases.
     */
    fun fromModel(model: SupplyRequest): SupplyRequestSurrogate {
      // Each primitive is written as two fields: the plain value, and its element form in the
      // underscore field. For status and priority the plain value is the enumeration's code
      // string, which toModel maps back through fromCode. authoredOn is written with toString, the
      // form that toModel reads back through FhirDateTime.fromString. If an enumeration holds no
      // value, only its underscore field can be non-null.
      return SupplyRequestSurrogate(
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
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        category = model.category,
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        deliverFor = model.deliverFor,
        item = model.item,
        quantity = model.quantity,
        parameter = model.parameter.takeIf { it.isNotEmpty() },
        occurrence = model.occurrence,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        supplier = model.supplier.takeIf { it.isNotEmpty() },
        reason = model.reason.takeIf { it.isNotEmpty() },
        deliverFrom = model.deliverFrom,
        deliverTo = model.deliverTo,
      )
    }
  }
}
