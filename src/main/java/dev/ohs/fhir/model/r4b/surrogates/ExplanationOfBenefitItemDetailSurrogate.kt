/*
 * Converts a FHIR R4B ExplanationOfBenefit item detail to and from a flat serializable shape. In
 * that shape, primitive values and their Element companions sit in separate fields, such as
 * sequence and _sequence. toModel rebuilds the model object and fromModel splits it apart again.
 * Empty lists become null on the way out and null lists become empty on the way back, so absent
 * arrays are omitted from the serialized form.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Fields starting with an underscore hold the Element part of the primitive with the same name.
 * productOrService has no default, so decoding fails when it is absent.
 */
@Serializable
data class ExplanationOfBenefitItemDetailSurrogate(
    // Base properties
    var id: String? = null,
    var extension: List<Extension>? = null,

    // Modifier extension
    var modifierExtension: List<Extension>? = null,

    // Backbone properties
    var sequence: Int? = null,
    var _sequence: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var revenue: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var category: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var productOrService: CodeableConcept /* REQUIRED */,
    var modifier: List<CodeableConcept>? = null,
    var programCode: List<CodeableConcept>? = null,
    @Serializable(with = QuantitySerializer::class)
    var quantity: Quantity? = null,
    @Serializable(with = MoneySerializer::class)
    var unitPrice: Money? = null,
    @Serializable(with = DoubleSerializer::class)
    var factor: Double? = null,
    var _factor: Element? = null,
    @Serializable(with = MoneySerializer::class)
    var net: Money? = null,
    var udi: List<Reference>? = null,
    var noteNumber: List<Int?>? = null,
    var _noteNumber: List<Element?>? = null,
    var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
    var subDetail: List<ExplanationOfBenefit.Item.Detail.SubDetail>? = null,
) {
    /**
     * If PositiveInt.of returns null for sequence, the !! throws, so a detail without a sequence
     * value or element cannot be built. Factor goes through Decimal.of and stays nullable.
     */
    fun toModel(): ExplanationOfBenefit.Item.Detail =
        ExplanationOfBenefit.Item.Detail(
            // Base properties
            id = this.id,
            extension = this.extension.orEmpty(),

            // Modifier extension
            modifierExtension = this.modifierExtension.orEmpty(),

            // Backbone properties
            sequence =
                PositiveInt.of(value = this.sequence, element = this._sequence)!!,
            revenue = this.revenue,
            category = this.category,
            productOrService = this.productOrService,
            modifier = this.modifier.orEmpty(),
            programCode = this.programCode.orEmpty(),
            quantity = this.quantity,
            unitPrice = this.unitPrice,
            factor = Decimal.of(value = this.factor, element = this._factor),
            net = this.net,
            udi = this.udi.orEmpty(),
            noteNumber =
                if (this.noteNumber == null && this._noteNumber == null) {
                    // When only one side is present, the other is padded with nulls of the same
                    // size. For example, noteNumber [1, 2] with no _noteNumber gives the pairs (1,
                    // null) and (2, null). When both sides are present, zip stops at the shorter
                    // list, so three values and two elements yield two note numbers.
                    listOf()
                } else {
                    // Pad the missing side with nulls so values and elements pair up
                    (this.noteNumber ?: List(this._noteNumber!!.size) { null }).zip(
                            this._noteNumber ?: List(this.noteNumber!!.size) { null }
                        )
                        .map { (value, element) ->
                            PositiveInt.of(value = value, element = element)!!
                        }
                        .toList()
                },
            adjudication = this.adjudication.orEmpty(),
            subDetail = this.subDetail.orEmpty(),
        )

    /**
     * Holds the reverse conversion, so it can be called without a surrogate instance.
     */
    companion object {
        // Factor is copied through its string form into a Double. The noteNumber values are kept
        // only if at least one is non-null. The element list is dropped if every entry is null;
        // otherwise null entries become an empty Element() so positions still line up with the
        // values. For example, two notes where only the second has an element give _noteNumber
        // [Element(), thatElement].
        fun fromModel(
            model: ExplanationOfBenefit.Item.Detail
        ): ExplanationOfBenefitItemDetailSurrogate =
            ExplanationOfBenefitItemDetailSurrogate(
                // Base properties
                id = model.id,
                extension = model.extension.ifEmpty { null },

                // Modifier extension
                modifierExtension = model.modifierExtension.ifEmpty { null },

                // Backbone properties
                sequence = model.sequence.value,
                _sequence = model.sequence.toElement(),
                revenue = model.revenue,
                category = model.category,
                productOrService = model.productOrService,
                modifier = model.modifier.ifEmpty { null },
                programCode = model.programCode.ifEmpty { null },
                quantity = model.quantity,
                unitPrice = model.unitPrice,
                factor = model.factor?.value?.let { it.toString().toDouble() },
                _factor = model.factor?.toElement(),
                net = model.net,
                udi = model.udi.ifEmpty { null },
                noteNumber =
                    model.noteNumber
                        .map { it.value }
                        .toList()
                        .takeIf { value -> value.any { it != null } },
                _noteNumber =
                    model.noteNumber
                        .map { it.toElement() }
                        .takeUnless { elements -> elements.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                adjudication = model.adjudication.ifEmpty { null },
                subDetail = model.subDetail.ifEmpty { null },
            )
    }
}
