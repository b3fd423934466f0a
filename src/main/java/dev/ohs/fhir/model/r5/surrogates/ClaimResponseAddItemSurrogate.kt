/*
 * Converts a ClaimResponse.AddItem to and from a flat serializable surrogate whose fields mirror
 * the model, with each nested type bound to its own serializer. Repeated positive-integer fields
 * and the factor decimal are split into a value field and an underscore-prefixed Element field.
 * toModel joins each such pair back into model values, and fromModel splits them apart again.
 * Empty model lists become null in the surrogate, and null surrogate lists become empty lists in
 * the model, so the empty and absent cases map onto each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Holds one AddItem in serializable form; every property is a mutable nullable field defaulting to
 * null, so any subset may be absent when decoding, and value lists may arrive without their
 * element lists or the other way round.
 */
@Serializable
public data class ClaimResponseAddItemSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var itemSequence: List<Int?>? = null,
    var _itemSequence: List<Element?>? = null,
    var detailSequence: List<Int?>? = null,
    var _detailSequence: List<Element?>? = null,
    var subdetailSequence: List<Int?>? = null,
    var _subdetailSequence: List<Element?>? = null,
    var traceNumber: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var provider: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    @Serializable(CodeableConceptSerializer::class)
    var revenue: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class)
    var productOrService: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class)
    var productOrServiceEnd: CodeableConcept? = null,
    var request: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    var modifier: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
    var programCode: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(ClaimResponseAddItemServicedSerializer::class)
    var serviced: ClaimResponse.AddItem.Serviced? = null,
    @Serializable(ClaimResponseAddItemLocationSerializer::class)
    var location: ClaimResponse.AddItem.Location? = null,
    @Serializable(QuantitySerializer::class)
    var quantity: Quantity? = null,
    @Serializable(MoneySerializer::class)
    var unitPrice: Money? = null,
    @Serializable(DoubleSerializer::class)
    var factor: Double? = null,
    var _factor: Element? = null,
    @Serializable(MoneySerializer::class)
    var tax: Money? = null,
    @Serializable(MoneySerializer::class)
    var net: Money? = null,
    var bodySite: List<@Serializable(ClaimResponseAddItemBodySiteSerializer::class) ClaimResponse.AddItem.BodySite>? = null,
    var noteNumber: List<Int?>? = null,
    var _noteNumber: List<Element?>? = null,
    @Serializable(ClaimResponseItemReviewOutcomeSerializer::class)
    var reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
    var adjudication: List<@Serializable(ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
    var detail: List<@Serializable(ClaimResponseAddItemDetailSerializer::class) ClaimResponse.AddItem.Detail>? = null,
) {
    // Builds the model field by field: optional lists go through orEmpty, single objects pass
    // through unchanged, and each value/element list pair is zipped index by index into
    // PositiveInt entries. Because zip stops at the shorter list, 3 values with 2 elements yield
    // only 2 entries. The !! after PositiveInt.of turns a null result into a NullPointerException
    // instead of a null list entry.
    fun toModel(): ClaimResponse.AddItem {
        // factor is rebuilt further down from both the Double and its Element by Decimal.of, the
        // counterpart of the split made in fromModel.
        return ClaimResponse.AddItem(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            itemSequence =
                if (this.itemSequence == null && this._itemSequence == null) {
                    // With neither list present, the result is an empty list rather than null,
                    // matching the orEmpty convention used for the other lists; past this check at
                    // least one side is non-null, so the !! on the opposite side cannot fail.
                    emptyList()
                } else {
                    // A missing value or element list is padded with nulls so both sides line up
                    (this.itemSequence ?: List(this._itemSequence!!.size) { null })
                        .zip(this._itemSequence ?: List(this.itemSequence!!.size) { null })
                        .map { (value, element) ->
                            PositiveInt.of(value, element)!!
                        }
                        .toList()
                },
            detailSequence =
                if (this.detailSequence == null && this._detailSequence == null) {
                    // Same pairing as itemSequence: with detailSequence [2, 5] and no
                    // _detailSequence, the elements are padded to [null, null], and two
                    // PositiveInts are built from (2, null) and (5, null).
                    emptyList()
                } else {
                    (this.detailSequence ?: List(this._detailSequence!!.size) { null })
                        .zip(this._detailSequence ?: List(this.detailSequence!!.size) { null })
                        .map { (value, element) ->
                            PositiveInt.of(value, element)!!
                        }
                        .toList()
                },
            subdetailSequence =
                if (this.subdetailSequence == null && this._subdetailSequence == null) {
                    // subdetailSequence follows the same rule; only one null side can get past the
                    // check, so each !! in the else branch reads a list that is present.
                    emptyList()
                } else {
                    (this.subdetailSequence ?: List(this._subdetailSequence!!.size) { null })
                        .zip(this._subdetailSequence ?: List(this.subdetailSequence!!.size) { null })
                        .map { (value, element) ->
                            PositiveInt.of(value, element)!!
                        }
                        .toList()
                },
            traceNumber = traceNumber.orEmpty(),
            provider = provider.orEmpty(),
            revenue = revenue,
            productOrService = productOrService,
            productOrServiceEnd = productOrServiceEnd,
            request = request.orEmpty(),
            modifier = modifier.orEmpty(),
            programCode = programCode.orEmpty(),
            serviced = serviced,
            location = location,
            quantity = quantity,
            unitPrice = unitPrice,
            factor = Decimal.of(this.factor, this._factor),
            tax = tax,
            net = net,
            bodySite = bodySite.orEmpty(),
            noteNumber =
                if (this.noteNumber == null && this._noteNumber == null) {
                    // noteNumber is joined the same way, giving one PositiveInt per index of the
                    // shorter of the two lists.
                    emptyList()
                } else {
                    (this.noteNumber ?: List(this._noteNumber!!.size) { null })
                        .zip(this._noteNumber ?: List(this.noteNumber!!.size) { null })
                        .map { (value, element) ->
                            PositiveInt.of(value, element)!!
                        }
                        .toList()
                },
            reviewOutcome = reviewOutcome,
            adjudication = adjudication.orEmpty(),
            detail = detail.orEmpty(),
        )
    }

    // Holds the reverse conversion, so it is called on the type rather than on an existing
    // surrogate.
    companion object {
        /**
         * Splits the model into surrogate fields, the reverse of toModel, with empty lists
         * becoming null through ifEmpty. For each PositiveInt list, the values and the toElement
         * results are collected separately. A side whose entries are all null is dropped to null,
         * and on the element side any remaining nulls are replaced by an empty Element() so that
         * element indexes keep matching value indexes.
         */
        fun fromModel(model: ClaimResponse.AddItem): ClaimResponseAddItemSurrogate {
            // Worked example: noteNumber holding 1 without extras and 2 with an element e gives
            // noteNumber [1, 2] and _noteNumber [Element(), e]; if neither entry had an element,
            // _noteNumber is null. An empty model list gives null on both sides, since all on an
            // empty list is true. The factor Double is parsed from the string form of the decimal
            // value, and its Element is kept separately in _factor.
            return ClaimResponseAddItemSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                itemSequence =
                    model.itemSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _itemSequence =
                    model.itemSequence
                        .map { it.toElement() }
                        .takeUnless { list -> list.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                detailSequence =
                    model.detailSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _detailSequence =
                    model.detailSequence
                        .map { it.toElement() }
                        .takeUnless { list -> list.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                subdetailSequence =
                    model.subdetailSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _subdetailSequence =
                    model.subdetailSequence
                        .map { it.toElement() }
                        .takeUnless { list -> list.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                traceNumber = model.traceNumber.ifEmpty { null },
                provider = model.provider.ifEmpty { null },
                revenue = model.revenue,
                productOrService = model.productOrService,
                productOrServiceEnd = model.productOrServiceEnd,
                request = model.request.ifEmpty { null },
                modifier = model.modifier.ifEmpty { null },
                programCode = model.programCode.ifEmpty { null },
                serviced = model.serviced,
                location = model.location,
                quantity = model.quantity,
                unitPrice = model.unitPrice,
                factor = model.factor?.value?.toString()?.toDouble(),
                _factor = model.factor?.toElement(),
                tax = model.tax,
                net = model.net,
                bodySite = model.bodySite.ifEmpty { null },
                noteNumber =
                    model.noteNumber.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _noteNumber =
                    model.noteNumber
                        .map { it.toElement() }
                        .takeUnless { list -> list.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                reviewOutcome = model.reviewOutcome,
                adjudication = model.adjudication.ifEmpty { null },
                detail = model.detail.ifEmpty { null },
            )
        }
    }
}
