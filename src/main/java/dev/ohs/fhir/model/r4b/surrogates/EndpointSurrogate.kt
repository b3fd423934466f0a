/*
 * Converts between the Endpoint model and a flat serializable form in which each primitive is
 * split into a plain value field and an underscore-prefixed Element field carrying that value's id
 * and extensions. toModel joins each pair back together through the matching type's of factory and
 * turns absent lists into empty ones. fromModel splits them apart again and turns empty lists into
 * null, so an empty list and an absent one map to the same surrogate state. The two directions are
 * inverses only up to that empty-versus-null collapse and the padding of missing element entries.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Endpoint
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.Url
import kotlinx.serialization.Serializable

/**
 * Only connectionType has no default, so it must always be supplied. toModel also expects status
 * to be present and expects Url.of to yield a non-null address; if either is missing, the non-null
 * assertions throw NullPointerException. For repeated primitives, the value list and its
 * underscore list are read as parallel lists matched by index.
 */
@Serializable
public data class EndpointSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: List<Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var connectionType: Coding,
  public var name: String? = null,
  public var _name: Element? = null,
  public var managingOrganization: Reference? = null,
  public var contact: List<ContactPoint>? = null,
  public var period: Period? = null,
  public var payloadType: List<CodeableConcept>? = null,
  public var payloadMimeType: List<String?>? = null,
  public var _payloadMimeType: List<Element?>? = null,
  public var address: String? = null,
  public var _address: Element? = null,
  public var header: List<String?>? = null,
  public var _header: List<Element?>? = null,
) {
  // Repeated primitives are rebuilt by pairing each value with its element by position;
  // a missing side is padded with nulls.
  public fun toModel(): Endpoint = Endpoint(
    id = this.id,
    meta = this.meta,
    implicitRules = Uri.of(this.implicitRules, this._implicitRules),
    language = Code.of(this.language, this._language),
    text = this.text,
    contained = this.contained ?: listOf(),
    extension = this.extension ?: listOf(),
    modifierExtension = this.modifierExtension ?: listOf(),
    identifier = this.identifier ?: listOf(),
    status = (Enumeration.of(Endpoint.EndpointStatus.fromCode(status!!), _status)),
    connectionType = connectionType,
    name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name),
    managingOrganization = this.managingOrganization,
    contact = this.contact ?: listOf(),
    period = this.period,
    payloadType = this.payloadType ?: listOf(),
    payloadMimeType = if (payloadMimeType == null && _payloadMimeType == null) listOf() else {
      (payloadMimeType ?: List(_payloadMimeType!!.size) { null }).zip(_payloadMimeType
        ?: List(payloadMimeType!!.size) { null }).map { (value, element) -> Code.of(value, element)!! }.toList()
    },
    address = Url.of(this.address, this._address)!!,
    header = if (this.header == null && this._header == null) listOf() else {
      (this.header ?: List(_header!!.size) { null }).zip(this._header
        ?: List(header!!.size) { null }).map { (value, element) ->
        dev.ohs.fhir.model.r4b.String.of(value, element)!!
      }.toList()
    })

  /**
   * Holds the model-to-surrogate direction, so a surrogate can be built without an existing
   * instance.
   */
  public companion object {
    // Each repeated primitive becomes two lists of the same length as the model list. Each list is
    // dropped to null when all its entries are null. A kept element list has its null entries
    // replaced by an empty Element() so that positions stay aligned with the values. For example,
    // header values "a" and "b", where only "b" has an extension, give header = ["a", "b"] and
    // _header = [Element(), b's element]. With no extensions at all, _header is null. toModel then
    // pads it with nulls, so both sides zip to length 2.
    public fun fromModel(model: Endpoint): EndpointSurrogate = EndpointSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeIf(List<Resource>::isNotEmpty),
      extension = model.extension.takeIf(List<Extension>::isNotEmpty),
      modifierExtension = model.modifierExtension.takeIf(List<Extension>::isNotEmpty),
      identifier = model.identifier.takeIf(List<Identifier>::isNotEmpty),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      connectionType = model.connectionType,
      name = model.name?.value,
      _name = model.name?.toElement(),
      managingOrganization = model.managingOrganization,
      contact = model.contact.takeIf(List<ContactPoint>::isNotEmpty),
      period = model.period,
      payloadType = model.payloadType.takeIf(List<CodeableConcept>::isNotEmpty),
      payloadMimeType = model.payloadMimeType.map(Code::value).takeIf { it.any { element -> element != null } },
      _payloadMimeType = model.payloadMimeType.map(Code::toElement).takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
      address = model.address.value,
      _address = model.address.toElement(),
      header = model.header.map(dev.ohs.fhir.model.r4b.String::value).takeIf { it.any { element -> element != null } },
      _header = model.header.map(dev.ohs.fhir.model.r4b.String::toElement).takeIf { it.any { element -> element != null } }?.map { it ?: Element() })
  }
}
