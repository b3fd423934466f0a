/*
 * Converts between the Endpoint model and a flat serializable form in which each primitive value
 * and its companion Element sit in sibling fields, the Element one prefixed with an underscore.
 * fromModel splits each primitive wrapper into a raw value and an Element and turns empty lists
 * into null. toModel joins each pair back through the wrapper types' of factories and turns null
 * lists back into empty ones. The repeated primitives payloadMimeType and header travel as two
 * parallel lists matched by index.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Endpoint
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Endpoint], keeping primitive values and their elements in separate fields.
 */
@Serializable
data class EndpointSurrogate(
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
    @Serializable(with = CodingSerializer::class) var connectionType: Coding,
    var name: String? = null,
    var _name: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var managingOrganization: Reference? = null,
    var contact: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period? = null,
    var payloadType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var payloadMimeType: List<String?>? = null,
    var _payloadMimeType: List<Element?>? = null,
    var address: String? = null,
    var _address: Element? = null,
    var header: List<String?>? = null,
    var _header: List<Element?>? = null,
) {
    // Rebuilds the model from the split fields. status is required, because status!! throws
    // NullPointerException when it is null. The !! after Url.of likewise throws if that call
    // yields null.
    fun toModel(): Endpoint = Endpoint(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        identifier = identifier.orEmpty(),
        status = Enumeration.of(Endpoint.EndpointStatus.fromCode(status!!), _status),
        connectionType = connectionType,
        name = dev.ohs.fhir.model.r4.String.of(name, _name),
        managingOrganization = managingOrganization,
        contact = contact.orEmpty(),
        period = period,
        payloadType = payloadType.orEmpty(),
        payloadMimeType = when {
            // The result is empty only when both parallel lists are absent. If just one is
            // present, the other is padded with nulls below.
            payloadMimeType == null && _payloadMimeType == null -> emptyList()
            else -> {
                // A missing value list becomes nulls of the element list's length. For example, an
                // _payloadMimeType of size 2 gives [null, null], so each Element still has an
                // index to pair with.
                val pmtList = payloadMimeType ?: List(_payloadMimeType!!.size) { null }
                // This pads in the other direction. The !! cannot fail here, because the branch
                // above has already handled the case where both lists are null.
                val _pmtList = _payloadMimeType ?: List(payloadMimeType!!.size) { null }
                // zip stops at the shorter list, so lists of lengths 3 and 2 produce only two
                // codes. Each pair must give a non-null Code, or the !! throws.
                pmtList.zip(_pmtList)
                    .map { (pmt, _pmt) -> Code.of(pmt, _pmt)!! }
                    .toList()
            }
        },
        address = Url.of(address, _address)!!,
        header = when {
            // header follows the same pairing rules as payloadMimeType but yields String wrappers.
            header == null && _header == null -> emptyList()
            else -> {
                // When only _header was received, the value list is padded with nulls to the
                // element list's size.
                val hList = header ?: List(_header!!.size) { null }
                // When only header was received, the element list is padded with nulls to the
                // value list's size.
                val _hList = _header ?: List(header!!.size) { null }
                // Pairs values and elements by index, truncated to the shorter list. A pair for
                // which String.of returns null makes the !! throw.
                hList.zip(_hList)
                    .map { (h, _h) -> dev.ohs.fhir.model.r4.String.of(h, _h)!! }
                    .toList()
            }
        }
    )

    companion object {
        // Splits the model into value and element fields. An empty model list becomes null, since
        // all on an empty list is true. A value list whose entries are all null is dropped, and an
        // element list is dropped when every toElement() gave null. Otherwise, null elements
        // become empty Element() placeholders so the indexes still line up. For example, mime
        // types whose elements are [null, E] are sent as [Element(), E].
        fun fromModel(model: Endpoint): EndpointSurrogate = EndpointSurrogate(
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
            connectionType = model.connectionType,
            name = model.name?.value,
            _name = model.name?.toElement(),
            managingOrganization = model.managingOrganization,
            contact = model.contact.takeUnless { it.isEmpty() },
            period = model.period,
            payloadType = model.payloadType.takeUnless { it.isEmpty() },
            payloadMimeType = model.payloadMimeType
                .map { it.value }
                .toList()
                .takeUnless { list -> list.all { it == null } },
            _payloadMimeType = model.payloadMimeType
                .map { it.toElement() }
                .takeUnless { list -> list.all { it == null } }
                ?.map { it ?: Element() }
                ?.toList(),
            address = model.address.value,
            _address = model.address.toElement(),
            header = model.header
                .map { it.value }
                .toList()
                .takeUnless { list -> list.all { it == null } },
            _header = model.header
                .map { it.toElement() }
                .takeUnless { list -> list.all { it == null } }
                ?.map { it ?: Element() }
                ?.toList()
        )
    }
}
