/*
 * Converts an ExplanationOfBenefit.Item to and from a flat serializable shape that follows the
 * FHIR JSON layout, where each primitive is carried as a value field plus an underscore-prefixed
 * Element field holding its id and extensions. toModel merges each value/Element pair back into
 * PositiveInt or Decimal wrappers and turns absent lists into empty lists. The companion's
 * fromModel splits those wrappers apart and turns empty lists into null. The class holds no state
 * beyond its constructor fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except productOrService defaults to null, so a decoder can build an instance from
 * input that lacks any optional key, while productOrService has no default and must be present.
 * Paired lists such as careTeamSequence and _careTeamSequence are matched by index, not by
 * content. factor is encoded through DoubleSerializer instead of the default Double handling.
 */
@Serializable
public data class ExplanationOfBenefitItemSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var sequence: Int? = null,
    public var _sequence: Element? = null,
    public var careTeamSequence: List<Int?>? = null,
    public var _careTeamSequence: List<Element?>? = null,
    public var diagnosisSequence: List<Int?>? = null,
    public var _diagnosisSequence: List<Element?>? = null,
    public var procedureSequence: List<Int?>? = null,
    public var _procedureSequence: List<Element?>? = null,
    public var informationSequence: List<Int?>? = null,
    public var _informationSequence: List<Element?>? = null,
    public var revenue: CodeableConcept? = null,
    public var category: CodeableConcept? = null,
    public var productOrService: CodeableConcept,
    public var modifier: List<CodeableConcept>? = null,
    public var programCode: List<CodeableConcept>? = null,
    public var serviced: ExplanationOfBenefit.Item.Serviced? = null,
    public var location: ExplanationOfBenefit.Item.Location? = null,
    public var quantity: Quantity? = null,
    public var unitPrice: Money? = null,
    @Serializable(with = DoubleSerializer::class)
    public var factor: Double? = null,
    public var _factor: Element? = null,
    public var net: Money? = null,
    public var udi: List<Reference>? = null,
    public var bodySite: CodeableConcept? = null,
    public var subSite: List<CodeableConcept>? = null,
    public var encounter: List<Reference>? = null,
    public var noteNumber: List<Int?>? = null,
    public var _noteNumber: List<Element?>? = null,
    public var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
    public var detail: List<ExplanationOfBenefit.Item.Detail>? = null,
) {
    // If PositiveInt.of returns null for sequence and _sequence, the !! throws a
    // NullPointerException, so sequence is effectively mandatory when building the model item.
    public fun toModel(): ExplanationOfBenefit.Item = ExplanationOfBenefit.Item(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            sequence = PositiveInt.of(sequence, _sequence)!!,
            careTeamSequence =
            when {
                // When only one side of the pair is present, the other is replaced by a list of
                // nulls of the same length so zip keeps every entry. For example, careTeamSequence
                // [1, 2] with no _careTeamSequence zips to (1, null) and (2, null), and each pair
                // becomes one PositiveInt. When both sides are null the result is an empty list.
                careTeamSequence == null && _careTeamSequence == null -> emptyList()
                else -> (careTeamSequence ?: List(_careTeamSequence!!.size) { null })
                    .zip(_careTeamSequence ?: List(careTeamSequence!!.size) { null })
                    .map { (v1, v2) -> PositiveInt.of(v1, v2)!! }
                    .toList()
            },
            diagnosisSequence =
            when {
                // If both lists are present but differ in length, zip stops at the shorter one, so
                // trailing entries of the longer list are dropped without error.
                diagnosisSequence == null && _diagnosisSequence == null -> emptyList()
                else -> (diagnosisSequence ?: List(_diagnosisSequence!!.size) { null })
                    .zip(_diagnosisSequence ?: List(diagnosisSequence!!.size) { null })
                    .map { (v1, v2) -> PositiveInt.of(v1, v2)!! }
                    .toList()
            },
            procedureSequence =
            when {
                // As with every sequence list here, a pair for which PositiveInt.of returns null
                // makes the !! throw, which fails the whole conversion rather than skipping that
                // entry.
                procedureSequence == null && _procedureSequence == null -> emptyList()
                else -> (procedureSequence ?: List(_procedureSequence!!.size) { null })
                    .zip(_procedureSequence ?: List(procedureSequence!!.size) { null })
                    .map { (v1, v2) -> PositiveInt.of(v1, v2)!! }
                    .toList()
            },
            informationSequence =
            when {
                informationSequence == null && _informationSequence == null -> emptyList()
                else -> (informationSequence ?: List(_informationSequence!!.size) { null })
                    .zip(_informationSequence ?: List(informationSequence!!.size) { null })
                    .map { (v1, v2) -> PositiveInt.of(v1, v2)!! }
                    .toList()
            },
            revenue = revenue,
            category = category,
            productOrService = productOrService,
            modifier = modifier.orEmpty(),
            programCode = programCode.orEmpty(),
            serviced = serviced,
            location = location,
            quantity = quantity,
            unitPrice = unitPrice,
            factor = Decimal.of(factor, _factor),
            net = net,
            udi = udi.orEmpty(),
            bodySite = bodySite,
            subSite = subSite.orEmpty(),
            encounter = encounter.orEmpty(),
            noteNumber =
            when {
                // noteNumber reuses the same pairing, and the result is an empty list, never null,
                // when both sides are absent.
                noteNumber == null && _noteNumber == null -> emptyList()
                else -> (noteNumber ?: List(_noteNumber!!.size) { null })
                    .zip(_noteNumber ?: List(noteNumber!!.size) { null })
                    .map { (v1, v2) -> PositiveInt.of(v1, v2)!! }
                    .toList()
            },
            adjudication = adjudication.orEmpty(),
            detail = detail.orEmpty(),
        )

    public companion object {
        // Does the inverse of toModel: empty optional lists become null, and each PositiveInt or
        // Decimal is split into its raw value and the Element returned by toElement. factor is
        // turned into a Double by parsing the string form of its value, and _factor keeps its
        // Element.
        public fun fromModel(model: ExplanationOfBenefit.Item):
                ExplanationOfBenefitItemSurrogate = ExplanationOfBenefitItemSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            sequence = model.sequence.value,
            _sequence = model.sequence.toElement(),
            careTeamSequence =
            model.careTeamSequence.map { it.value }.toList().run { if (all { it == null }) null
                    else this },
            _careTeamSequence =
            model.careTeamSequence.map { it.toElement() }.run {
                // Positions whose toElement is null are padded with an empty Element so the
                // element list stays index-aligned with the value list. The whole list becomes
                // null only when no entry has an Element.
                if (all { it == null }) null else this }?.map { it ?: Element() }?.toList(),
            diagnosisSequence =
            model.diagnosisSequence.map { it.value }.toList().run { if (all { it == null }) null
                    else this },
            _diagnosisSequence =
            model.diagnosisSequence.map { it.toElement() }.run { if (all { it == null })
                    // Example: diagnosisSequence values [3, 4] where only the second has an
                    // Element give diagnosisSequence [3, 4] and _diagnosisSequence [Element(), the
                    // Element of 4]. toModel then zips these back pair by pair.
                    null else this }?.map { it ?: Element() }?.toList(),
            procedureSequence =
            model.procedureSequence.map { it.value }.toList().run { if (all { it == null }) null
                    else this },
            _procedureSequence =
            model.procedureSequence.map { it.toElement() }.run { if (all { it == null })
                    null else this }?.map { it ?: Element() }?.toList(),
            informationSequence =
            model.informationSequence.map { it.value }.toList().run { if (all { it == null })
                    // The value list is set to null only when every entry's value is null, and
                    // also for an empty model list, because all on an empty list returns true.
                    null else this },
            _informationSequence =
            model.informationSequence.map { it.toElement() }.run { if (all { it == null })
                    // Because the value list keeps nulls in place and the element list pads with
                    // Element(), each value stays at the same index as its Element, which is what
                    // the zip in toModel relies on.
                    null else this }?.map { it ?: Element() }?.toList(),
            revenue = model.revenue,
            category = model.category,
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
            udi = model.udi.ifEmpty { null },
            bodySite = model.bodySite,
            subSite = model.subSite.ifEmpty { null },
            encounter = model.encounter.ifEmpty { null },
            noteNumber =
            model.noteNumber.map { it.value }.toList().run { if (all { it == null }) null else
                    this },
            _noteNumber =
            model.noteNumber.map { it.toElement() }.run { if (all { it == null }) null else
                    this }?.map { it ?: Element() }?.toList(),
            adjudication = model.adjudication.ifEmpty { null },
            detail = model.detail.ifEmpty { null },
        )
    }
}
