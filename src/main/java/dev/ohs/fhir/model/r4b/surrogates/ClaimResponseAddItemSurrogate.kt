/*
 * Converts between the ClaimResponse.AddItem model and a flat serializable form of it, going one
 * way through toModel and the other through the companion's fromModel. Each repeated primitive
 * (itemSequence, detailSequence, subdetailSequence, noteNumber) and the factor decimal is held as
 * a list of raw values plus a parallel underscore-prefixed Element list. The two lists are joined
 * by position on the way in and split apart on the way out. Empty model lists become null in the
 * surrogate, and null surrogate lists become empty lists in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized shape of one added item; productOrService has no default, so it is the only property
 * a decoded payload must carry.
 */
@Serializable
public data class ClaimResponseAddItemSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var itemSequence: List<Int?>? = null,
    public var _itemSequence: List<Element?>? = null,
    public var detailSequence: List<Int?>? = null,
    public var _detailSequence: List<Element?>? = null,
    public var subdetailSequence: List<Int?>? = null,
    public var _subdetailSequence: List<Element?>? = null,
    public var provider: List<Reference>? = null,
    public var productOrService: CodeableConcept,
    public var modifier: List<CodeableConcept>? = null,
    public var programCode: List<CodeableConcept>? = null,
    public var serviced: ClaimResponse.AddItem.Serviced? = null,
    public var location: ClaimResponse.AddItem.Location? = null,
    public var quantity: Quantity? = null,
    public var unitPrice: Money? = null,
    @Serializable(with = DoubleSerializer::class)
    public var factor: Double? = null,
    public var _factor: Element? = null,
    public var net: Money? = null,
    public var bodySite: CodeableConcept? = null,
    public var subSite: List<CodeableConcept>? = null,
    public var noteNumber: List<Int?>? = null,
    public var _noteNumber: List<Element?>? = null,
    public var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
    public var detail: List<ClaimResponse.AddItem.Detail>? = null,
) {
    /**
     * Builds the model by zipping each value list with its Element list by index. If only one side
     * is present, the other is filled with nulls of the same size. For example, itemSequence [1,
     * 2] with no _itemSequence yields pairs (1, null) and (2, null), each passed to
     * PositiveInt.of. The !! requires that call to return non-null for every pair. When both lists
     * are present, zip stops at the shorter one, and when both are null the result is an empty
     * list. factor and _factor are recombined through Decimal.of.
     */
    public fun toModel(): ClaimResponse.AddItem = ClaimResponse.AddItem(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        itemSequence = if (itemSequence != null || _itemSequence != null) (itemSequence ?: List(_itemSequence!!.size) { null }).zip(_itemSequence ?: List(itemSequence!!.size) { null }) { v, element -> PositiveInt.of(value = v, element = element)!! }.toList() else emptyList(),
        detailSequence = if (detailSequence != null || _detailSequence != null) (detailSequence ?: List(_detailSequence!!.size) { null }).zip(_detailSequence ?: List(detailSequence!!.size) { null }) { v, element -> PositiveInt.of(value = v, element = element)!! }.toList() else emptyList(),
        subdetailSequence = if (subdetailSequence != null || _subdetailSequence != null) (subdetailSequence ?: List(_subdetailSequence!!.size) { null }).zip(_subdetailSequence ?: List(subdetailSequence!!.size) { null }) { v, element -> PositiveInt.of(value = v, element = element)!! }.toList() else emptyList(),
        provider = provider ?: emptyList(),
        productOrService = productOrService,
        modifier = modifier ?: emptyList(),
        programCode = programCode ?: emptyList(),
        serviced = serviced,
        location = location,
        quantity = quantity,
        unitPrice = unitPrice,
        factor = Decimal.of(value = factor, element = _factor),
        net = net,
        bodySite = bodySite,
        subSite = subSite ?: emptyList(),
        noteNumber = if (noteNumber != null || _noteNumber != null) (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }) { v, element -> PositiveInt.of(value = v, element = element)!! }.toList() else emptyList(),
        adjudication = adjudication ?: emptyList(),
        detail = detail ?: emptyList(),
    )

    /**
     * Holds the reverse conversion, so it can be called without an existing surrogate instance.
     */
    public companion object {
        // Splits the model back into surrogate form, turning each empty model list into null. For
        // each primitive list, the raw values are kept only if at least one is non-null, so [null,
        // null] becomes null. The Element list is kept only if at least one toElement result is
        // non-null. When it is kept, each null entry is replaced by an empty Element() so
        // positions still line up with the value list. For example, two note numbers where only
        // the second yields an element give _noteNumber [Element(), thatElement]. factor's value
        // is turned into text and parsed as a Double.
        public fun fromModel(model: ClaimResponse.AddItem): ClaimResponseAddItemSurrogate =
            ClaimResponseAddItemSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                itemSequence = model.itemSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _itemSequence = model.itemSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?: Element() }?.toList(),
                detailSequence = model.detailSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _detailSequence = model.detailSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?: Element() }?.toList(),
                subdetailSequence = model.subdetailSequence.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _subdetailSequence = model.subdetailSequence.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?: Element() }?.toList(),
                provider = model.provider.ifEmpty { null },
                productOrService = model.productOrService,
                modifier = model.modifier.ifEmpty { null },
                programCode = model.programCode.ifEmpty { null },
                serviced = model.serviced,
                location = model.location,
                quantity = model.quantity,
                unitPrice = model.unitPrice,
                factor = model.factor?.value?.toString()?.toDouble(),
                _factor = model.factor?.toElement(),
                net = model.net,
                bodySite = model.bodySite,
                subSite = model.subSite.ifEmpty { null },
                noteNumber = model.noteNumber.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
                _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?: Element() }?.toList(),
                adjudication = model.adjudication.ifEmpty { null },
                detail = model.detail.ifEmpty { null },
            )
    }
}
