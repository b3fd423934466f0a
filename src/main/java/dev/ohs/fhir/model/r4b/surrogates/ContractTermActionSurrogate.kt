/*
 * Converts a FHIR R4B contract term action between its domain model and a flat serializable shape
 * for JSON. The surrogate class mirrors the model field by field, but stores each repeating
 * primitive as two parallel lists: plain values, and an underscore-prefixed list of Elements for
 * ids and extensions. On encoding, the companion's fromModel splits a model into this shape before
 * the serializer runs. On decoding, the serializer fills the surrogate and toModel rebuilds the
 * model. Nested codeable concepts, references and the occurrence choice type are handled by their
 * own serializers, named in the annotations.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContractTermActionOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type, intent and status have no default. A decoded payload that lacks any of them fails
 * with kotlinx.serialization's missing-field error, while any other absent key just stays null.
 * doNotPerform with _doNotPerform is the single-valued form of the same value/element split, and
 * toModel hands both to Boolean.of. List entries are nullable so that a position can carry only a
 * value or only an Element. In toModel, two null lists give an empty model list. When both lists
 * are present, zip pairs entries by index and stops at the shorter list. For example, reason =
 * null with _reason = [e1] becomes [String.of(null, e1)].
 */
@Serializable
internal data class ContractTermActionSurrogate(
    var id: kotlin.String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var doNotPerform: kotlin.Boolean? = null,
    var _doNotPerform: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept,
    var subject: List<Contract.Term.Action.Subject>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var intent: CodeableConcept,
    var linkId: List<kotlin.String?>? = null,
    var _linkId: List<Element?>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var status: CodeableConcept,
    @Serializable(with = ReferenceSerializer::class)
    var context: Reference? = null,
    var contextLinkId: List<kotlin.String?>? = null,
    var _contextLinkId: List<Element?>? = null,
    @Serializable(with = ContractTermActionOccurrenceSerializer::class)
    var occurrence: Contract.Term.Action.Occurrence? = null,
    var requester: List<Reference>? = null,
    var requesterLinkId: List<kotlin.String?>? = null,
    var _requesterLinkId: List<Element?>? = null,
    var performerType: List<CodeableConcept>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var performerRole: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var performer: Reference? = null,
    var performerLinkId: List<kotlin.String?>? = null,
    var _performerLinkId: List<Element?>? = null,
    var reasonCode: List<CodeableConcept>? = null,
    var reasonReference: List<Reference>? = null,
    var reason: List<kotlin.String?>? = null,
    var _reason: List<Element?>? = null,
    var reasonLinkId: List<kotlin.String?>? = null,
    var _reasonLinkId: List<Element?>? = null,
    var note: List<Annotation>? = null,
    var securityLabelNumber: List<kotlin.Int?>? = null,
    var _securityLabelNumber: List<Element?>? = null
) {
    // A missing value or element list is padded with nulls to the size of its counterpart before zipping.
    fun toModel(): Contract.Term.Action =
        Contract.Term.Action(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            doNotPerform = Boolean.of(doNotPerform, _doNotPerform),
            type = type,
            subject = subject.orEmpty(),
            intent = intent,
            linkId = if (linkId == null && _linkId == null) listOf()
            else (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            status = status,
            context = context,
            contextLinkId = if (contextLinkId == null && _contextLinkId == null) listOf()
            else (contextLinkId ?: List(_contextLinkId!!.size) { null }).zip(_contextLinkId ?: List(contextLinkId!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            occurrence = occurrence,
            requester = requester.orEmpty(),
            requesterLinkId = if (requesterLinkId == null && _requesterLinkId == null) listOf()
            else (requesterLinkId ?: List(_requesterLinkId!!.size) { null }).zip(_requesterLinkId ?: List(requesterLinkId!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            performerType = performerType.orEmpty(),
            performerRole = performerRole,
            performer = performer,
            performerLinkId = if (performerLinkId == null && _performerLinkId == null) listOf()
            else (performerLinkId ?: List(_performerLinkId!!.size) { null }).zip(_performerLinkId ?: List(performerLinkId!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            reasonCode = reasonCode.orEmpty(),
            reasonReference = reasonReference.orEmpty(),
            reason = if (reason == null && _reason == null) listOf()
            else (reason ?: List(_reason!!.size) { null }).zip(_reason ?: List(reason!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            reasonLinkId = if (reasonLinkId == null && _reasonLinkId == null) listOf()
            else (reasonLinkId ?: List(_reasonLinkId!!.size) { null }).zip(_reasonLinkId ?: List(reasonLinkId!!.size) { null }).map { (value, element) -> String.of(value, element)!! },
            note = note.orEmpty(),
            securityLabelNumber = if (securityLabelNumber == null && _securityLabelNumber == null) listOf()
            else (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null }).map { (value, element) -> UnsignedInt.of(value, element)!! }
        )

    // Holds the model-to-surrogate direction, the inverse of toModel, so that a model can be
    // turned into this serializable form before encoding.
    companion object {
        // Builds a surrogate from a model without changing the model. An empty model list becomes
        // null rather than an empty list, and toModel's orEmpty turns it back into an empty list
        // on the way in.
        fun fromModel(model: Contract.Term.Action): ContractTermActionSurrogate {
            // For each repeating primitive, the value list is kept only if some entry has a
            // non-null value. The element list is kept only if some toElement() result is
            // non-null. In a kept element list, each null is replaced by a blank Element() so its
            // indices still line up with the value list. Example: linkId entries A (value "x",
            // toElement() null) and B (value "y", toElement() e) give linkId = ["x", "y"] and
            // _linkId = [Element(), e]. If every toElement() is null, _linkId is null, and toModel
            // pads it back with nulls to the size of linkId.
            return ContractTermActionSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                doNotPerform = model.doNotPerform?.value,
                _doNotPerform = model.doNotPerform?.toElement(),
                type = model.type,
                subject = model.subject.takeIf { it.isNotEmpty() },
                intent = model.intent,
                linkId = model.linkId.map { it.value }.takeIf { l -> l.any { it != null } },
                _linkId = model.linkId.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                status = model.status,
                context = model.context,
                contextLinkId = model.contextLinkId.map { it.value }.takeIf { l -> l.any { it != null } },
                _contextLinkId = model.contextLinkId.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                occurrence = model.occurrence,
                requester = model.requester.takeIf { it.isNotEmpty() },
                requesterLinkId = model.requesterLinkId.map { it.value }.takeIf { l -> l.any { it != null } },
                _requesterLinkId = model.requesterLinkId.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                performerType = model.performerType.takeIf { it.isNotEmpty() },
                performerRole = model.performerRole,
                performer = model.performer,
                performerLinkId = model.performerLinkId.map { it.value }.takeIf { l -> l.any { it != null } },
                _performerLinkId = model.performerLinkId.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
                reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
                reason = model.reason.map { it.value }.takeIf { l -> l.any { it != null } },
                _reason = model.reason.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                reasonLinkId = model.reasonLinkId.map { it.value }.takeIf { l -> l.any { it != null } },
                _reasonLinkId = model.reasonLinkId.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() },
                note = model.note.takeIf { it.isNotEmpty() },
                securityLabelNumber = model.securityLabelNumber.map { it.value }.takeIf { l -> l.any { it != null } },
                _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { it ?: Element() }
            )
        }
    }
}
