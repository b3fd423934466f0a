/*
 * Converts between the Contract.Term.Asset model and a flat serializable surrogate whose fields
 * mirror the JSON layout. Each primitive such as condition or linkId is split into a plain value
 * field and an underscore-prefixed Element field for its id and extensions. fromModel produces the
 * surrogate for encoding, and toModel rebuilds the model after decoding. Lists that are empty in
 * the model become null in the surrogate, and null lists become empty again on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.UnsignedInt
import kotlinx.serialization.Serializable

/**
 * Serializable holder in which every field is nullable, so a field missing from the input decodes
 * as null and a null field stands for an omitted value.
 */
@Serializable
data class ContractTermAssetSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var scope: CodeableConcept? = null,
    var type: List<CodeableConcept>? = null,
    var typeReference: List<Reference>? = null,
    var subtype: List<CodeableConcept>? = null,
    var relationship: Coding? = null,
    var context: List<Contract.Term.Asset.Context>? = null,
    var condition: String? = null,
    var _condition: Element? = null,
    var periodType: List<CodeableConcept>? = null,
    var period: List<Period>? = null,
    var usePeriod: List<Period>? = null,
    var text: String? = null,
    var _text: Element? = null,
    var linkId: List<String?>? = null,
    var _linkId: List<Element?>? = null,
    var answer: List<Contract.Term.Offer.Answer>? = null,
    var securityLabelNumber: List<Int?>? = null,
    var _securityLabelNumber: List<Element?>? = null,
    var valuedItem: List<Contract.Term.Asset.ValuedItem>? = null
) {
    /**
     * Builds the model by turning null lists into empty lists and pairing each value with its
     * Element. For example, condition "x" with a null _condition passes both to String.of.
     */
    fun toModel(): Contract.Term.Asset =
        Contract.Term.Asset(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            scope = scope,
            type = type.orEmpty(),
            typeReference = typeReference.orEmpty(),
            subtype = subtype.orEmpty(),
            relationship = relationship,
            context = context.orEmpty(),
            condition = dev.ohs.fhir.model.r4b.String.of(condition, _condition),
            periodType = periodType.orEmpty(),
            period = period.orEmpty(),
            usePeriod = usePeriod.orEmpty(),
            text = dev.ohs.fhir.model.r4b.String.of(text, _text),
            linkId =
                if (linkId == null && _linkId == null) {
                    // When both linkId and _linkId are absent the result is empty. Otherwise a
                    // missing side is padded with nulls to the other side's size before zip pairs
                    // them by position. For example, linkId ["a","b"] with no _linkId yields two
                    // Strings, "a" and "b", with no Element.
                    emptyList()
                } else {
                    (linkId ?: List(_linkId!!.size) { null }).zip(
                        _linkId ?: List(linkId!!.size) { null }
                    ) { string, element ->
                        dev.ohs.fhir.model.r4b.String.of(string, element)!!
                    }
                },
            answer = answer.orEmpty(),
            securityLabelNumber =
                if (securityLabelNumber == null && _securityLabelNumber == null) {
                    // Follows the same padding and pairing as linkId, producing UnsignedInt
                    // values. When both lists are present, zip stops at the shorter one, so
                    // entries past that length are dropped.
                    emptyList()
                } else {
                    (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(
                        _securityLabelNumber ?: List(securityLabelNumber!!.size) { null }
                    ) { int, element ->
                        UnsignedInt.of(int, element)!!
                    }
                },
            valuedItem = valuedItem.orEmpty()
        )

    /**
     * Holds the conversion from the model into the surrogate.
     */
    companion object {
        // Omits a value list when every entry is null, which includes an empty list. The Element
        // list is kept whenever any entry has an Element, and its null gaps are filled with
        // Element() so positions stay aligned with the values. For example, ids "a" and "b" where
        // only "b" has an extension give ["a","b"] and [Element(), that element].
        fun fromModel(model: Contract.Term.Asset): ContractTermAssetSurrogate =
            ContractTermAssetSurrogate(
                id = model.id,
                extension = model.extension.takeUnless { it.isEmpty() },
                modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
                scope = model.scope,
                type = model.type.takeUnless { it.isEmpty() },
                typeReference = model.typeReference.takeUnless { it.isEmpty() },
                subtype = model.subtype.takeUnless { it.isEmpty() },
                relationship = model.relationship,
                context = model.context.takeUnless { it.isEmpty() },
                condition = model.condition?.value,
                _condition = model.condition?.toElement(),
                periodType = model.periodType.takeUnless { it.isEmpty() },
                period = model.period.takeUnless { it.isEmpty() },
                usePeriod = model.usePeriod.takeUnless { it.isEmpty() },
                text = model.text?.value,
                _text = model.text?.toElement(),
                linkId =
                    model.linkId
                        .map { it.value }
                        .takeUnless { x -> x.all { it == null } },
                _linkId =
                    model.linkId
                        .map { it.toElement() }
                        .takeUnless { x -> x.all { it == null } }
                        ?.map { it ?: Element() },
                answer = model.answer.takeUnless { it.isEmpty() },
                securityLabelNumber =
                    model.securityLabelNumber
                        .map { it.value }
                        .takeUnless { x -> x.all { it == null } },
                _securityLabelNumber =
                    model.securityLabelNumber
                        .map { it.toElement() }
                        .takeUnless { x -> x.all { it == null } }
                        ?.map { it ?: Element() },
                valuedItem = model.valuedItem.takeUnless { it.isEmpty() }
            )
    }
}
