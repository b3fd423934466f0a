/*
 * Converts between the Endpoint model and a flat serializable form in which each primitive field
 * is split into a raw value and an underscore-prefixed Element holding that value's extra data.
 * toModel rejoins each pair through the `of` factories and turns absent lists into empty ones.
 * fromModel splits the pairs again and turns empty lists into null. The two methods are meant to
 * be inverses. toModel needs status and address to be present.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Endpoint
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

/**
 * Each plain field and its underscore twin describe one model field together, while header and
 * _header are parallel lists matched by index.
 */
@Serializable
data class EndpointSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var connectionType: List<CodeableConcept>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var environmentType: List<CodeableConcept>? = null,
  var managingOrganization: Reference? = null,
  var contact: List<ContactPoint>? = null,
  var period: Period? = null,
  var payload: List<Endpoint.Payload>? = null,
  var address: String? = null,
  var _address: Element? = null,
  var header: List<String?>? = null,
  var _header: List<Element?>? = null,
) {
  /**
   * Throws if status is null, if its code is not recognised by fromCode, or if Url.of returns null
   * for address.
   */
  fun toModel(): Endpoint {
    // Pair each header value with its element, padding a missing side with nulls.
    val header = if (header == null && _header == null) listOf()
    else {
      // When only one side of the pair is present, the other is filled with nulls to the same
      // size. For example, header ["a","b"] with no _header gives element list [null,null].
      val value = this.header ?: List<String?>(_header!!.size) { null }
      val ext = this._header ?: List<Element?>(this.header!!.size) { null }
      // zip stops at the shorter list, so any entries past the shorter length are dropped. Each
      // position must also yield a non-null String from `of`, or the assertion throws.
      value.zip<String?, Element?, dev.ohs.fhir.model.r5.String>(ext) { value, ext ->
        dev.ohs.fhir.model.r5.String.of(value, ext)!!
      }
    }
    // Null lists from the serialized form become empty lists, because the model's list fields are
    // non-null.
    return Endpoint(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status =
        Enumeration.of(
          Endpoint.EndpointStatus.fromCode(status!!),
          _status,
        ),
      connectionType = connectionType ?: listOf(),
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      description = dev.ohs.fhir.model.r5.String.of(value = description, element = _description),
      environmentType = environmentType ?: listOf(),
      managingOrganization = managingOrganization,
      contact = contact ?: listOf(),
      period = period,
      payload = payload ?: listOf(),
      address = Url.of(value = address, element = _address)!!,
      header = header,
    )
  }

  /**
   * Holds the reverse mapping so that a surrogate can be built without an existing instance.
   */
  companion object {
    /**
     * Reads each wrapped primitive as a value plus its toElement result, and keeps nested objects
     * as they are.
     */
    fun fromModel(model: Endpoint): EndpointSurrogate {
      val id: String? = model.id
      val meta: Meta? = model.meta
      val implicitRules: String? = model.implicitRules?.value
      val _implicitRules: Element? = model.implicitRules?.toElement()
      val language: String? = model.language?.value
      val _language: Element? = model.language?.toElement()
      val text: Narrative? = model.text
      // Empty model lists map to null, which matches toModel turning null back into an empty list.
      val contained: List<Resource>? = model.contained.takeIf { it.isNotEmpty() }
      val extension: List<Extension>? = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension: List<Extension>? = model.modifierExtension.takeIf { it.isNotEmpty() }
      val identifier: List<Identifier>? = model.identifier.takeIf { it.isNotEmpty() }
      // status is non-null on the model, so it is read without a safe call. Only its code string
      // is stored, and fromCode reverses it.
      val status: String? = model.status.value?.code
      val _status: Element? = model.status.toElement()
      val connectionType: List<CodeableConcept>? = model.connectionType.takeIf { it.isNotEmpty() }
      val name: String? = model.name?.value
      val _name: Element? = model.name?.toElement()
      val description: String? = model.description?.value
      val _description: Element? = model.description?.toElement()
      val environmentType: List<CodeableConcept>? =
        model.environmentType.takeIf { it.isNotEmpty() }
      val managingOrganization: Reference? = model.managingOrganization
      val contact: List<ContactPoint>? = model.contact.takeIf { it.isNotEmpty() }
      val period: Period? = model.period
      val payload: List<Endpoint.Payload>? = model.payload.takeIf { it.isNotEmpty() }
      val address: String? = model.address.value
      val _address: Element? = model.address.toElement()
      val header: List<String?>? =
        model.header.map { it.value }.let { if (it.all { it == null }) null else it }
      // As with header, a list whose entries are all null becomes null. Otherwise, null entries
      // are replaced by an empty Element() so the list stays aligned with header. For example, two
      // headers where only the second has an element give [Element(), thatElement].
      val _header: List<Element>? =
        model.header.map { it.toElement() }.let { if (it.all { it == null }) null else it }
          .takeIf { it != null }?.map { it ?: Element() }
      // Every property is passed through by name, keeping nulls so that absent model data stays
      // absent in the surrogate.
      return EndpointSurrogate(
        id = id,
        meta = meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = text,
        contained = contained,
        extension = extension,
        modifierExtension = modifierExtension,
        identifier = identifier,
        status = status,
        _status = _status,
        connectionType = connectionType,
        name = name,
        _name = _name,
        description = description,
        _description = _description,
        environmentType = environmentType,
        managingOrganization = managingOrganization,
        contact = contact,
        period = period,
        payload = payload,
        address = address,
        _address = _address,
        header = header,
        _header = _header,
      )
    }
  }
}
