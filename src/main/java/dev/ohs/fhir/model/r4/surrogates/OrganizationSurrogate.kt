/*
 * Converts an Organization model to and from a flat serializable form in which each primitive is
 * split into a value field and an underscore-prefixed Element field, matching the FHIR JSON layout
 * for primitive extensions. toModel rebuilds typed primitives from each value/element pair and
 * turns absent lists into empty lists. fromModel reverses this, turning empty lists into null. The
 * two are meant to be used as a pair around kotlinx.serialization, so a field added to one
 * direction also needs adding to the other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Organization
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Property names double as JSON keys, so the underscore fields must keep their exact names to pair
 * with their value fields.
 */
@Serializable
internal data class OrganizationSurrogate(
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
    var active: Boolean? = null,
    var _active: Element? = null,
    var type: List<CodeableConcept>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var alias: List<String?>? = null,
    var _alias: List<Element>? = null,
    var telecom: List<ContactPoint>? = null,
    var address: List<Address>? = null,
    var partOf: Reference? = null,
    var contact: List<Organization.Contact>? = null,
    var endpoint: List<Reference>? = null,
) {
    /**
     * Each primitive comes from X.of(value, element), which receives both halves so an element's
     * id or extensions are not lost when the value is absent.
     */
    fun toModel(): Organization {
        return Organization(
            id = id,
            meta = meta,
            implicitRules = Uri.of(
                value = implicitRules,
                element = _implicitRules,
            ),
            language = Code.of(
                value = language,
                element = _language,
            ),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier.orEmpty(),
            active = dev.ohs.fhir.model.r4.Boolean.of(
                value = active,
                element = _active,
            ),
            type = type.orEmpty(),
            name = dev.ohs.fhir.model.r4.String.of(
                value = name,
                element = _name,
            ),
            // Pairs each alias value with its element, padding a missing side with nulls.
            alias = if ((alias == null) && (_alias == null)) {
                // Only when both the values and the elements are absent does the model get no
                // aliases.
                emptyList()
            } else {
                (alias ?: List(_alias!!.size) { null }).zip(
                    other = (_alias ?: List(alias!!.size) { null }),
                ).map {
                    // zip stops at the shorter list, so three alias values with two elements yield
                    // two entries.
                    dev.ohs.fhir.model.r4.String.of(value = it.first, element = it.second)!!
                }
            },
            telecom = telecom.orEmpty(),
            address = address.orEmpty(),
            partOf = partOf,
            contact = contact.orEmpty(),
            endpoint = endpoint.orEmpty(),
        )
    }

    companion object {
        /**
         * Aliases are split into two parallel lists. Each list is kept only if at least one entry
         * is non-null. In the element list, null entries become Element() so positions still line
         * up with values: for values ["A","B"] where only "B" has an element e, this gives
         * alias=["A","B"] and _alias=[Element(), e].
         */
        fun fromModel(model: Organization): OrganizationSurrogate {
            // Collections that are empty in the model are stored as null, so toModel's orEmpty
            // turns them back into empty lists.
            return OrganizationSurrogate(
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
                active = model.active?.value,
                _active = model.active?.toElement(),
                type = model.type.ifEmpty { null },
                name = model.name?.value,
                _name = model.name?.toElement(),
                alias = model.alias.map { it.value }.let { if (it.any { it != null }) it else null },
                _alias = model.alias.map { it.toElement() }.let { if (it.any { it != null }) it else null }?.map { it ?: Element() },
                telecom = model.telecom.ifEmpty { null },
                address = model.address.ifEmpty { null },
                partOf = model.partOf,
                contact = model.contact.ifEmpty { null },
                endpoint = model.endpoint.ifEmpty { null },
            )
        }
    }
}
