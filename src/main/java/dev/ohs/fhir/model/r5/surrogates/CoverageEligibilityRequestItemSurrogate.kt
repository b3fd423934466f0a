/*
 * Converts a CoverageEligibilityRequest.Item to and from a flat, serializable form. fromModel
 * turns empty lists into null and splits each positive-int entry into a raw value list and a
 * parallel element list. toModel reverses this, turning null lists back into empty ones and
 * zipping the two lists back into PositiveInt entries. Nested types are encoded through the
 * serializers named on each field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any key missing from the input decodes to null.
 * Index i of _supportingInfoSequence holds the element data for index i of supportingInfoSequence.
 */
@Serializable
internal data class CoverageEligibilityRequestItemSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var supportingInfoSequence: List<Int?>? = null,
    var _supportingInfoSequence: List<Element?>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class) var productOrService: CodeableConcept? = null,
    var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = ReferenceSerializer::class) var provider: Reference? = null,
    @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
    @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
    @Serializable(with = ReferenceSerializer::class) var facility: Reference? = null,
    var diagnosis: List<@Serializable(with = CoverageEligibilityRequestItemDiagnosisSerializer::class) CoverageEligibilityRequest.Item.Diagnosis>? = null,
    var detail: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
    /**
     * Null lists become empty lists, and single-valued fields are copied as they are.
     */
    fun toModel(): CoverageEligibilityRequest.Item {
        return CoverageEligibilityRequest.Item(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            // Values and their element data are stored in parallel lists; a missing list is padded with nulls.
            supportingInfoSequence = when {
                // For example, values [1, 2] with no element list become the pairs (1, null) and
                // (2, null). If both lists are present but differ in length, zip stops at the
                // shorter one and drops the extra entries. If PositiveInt.of returns null for a
                // pair, the !! throws a NullPointerException.
                supportingInfoSequence != null || _supportingInfoSequence != null ->
                    (supportingInfoSequence ?: _supportingInfoSequence!!.map { null })
                        .zip(_supportingInfoSequence ?: supportingInfoSequence!!.map { null })
                        .map { (value, element) -> PositiveInt.of(value, element)!! }
                        .toList()
                else -> emptyList()
            },
            category = category,
            productOrService = productOrService,
            modifier = modifier ?: emptyList(),
            provider = provider,
            quantity = quantity,
            unitPrice = unitPrice,
            facility = facility,
            diagnosis = diagnosis ?: emptyList(),
            detail = detail ?: emptyList(),
        )
    }

    companion object {
        /**
         * An empty model list, or one whose entries are all null, becomes null. The same holds for
         * an empty supportingInfoSequence, because all is true on an empty list. Once any entry
         * has element data, the entries without it are filled with an empty Element() so the two
         * lists stay aligned. For example, values [3, null] with elements [null, E] give [3, null]
         * and [Element(), E].
         */
        fun fromModel(model: CoverageEligibilityRequest.Item): CoverageEligibilityRequestItemSurrogate {
            return CoverageEligibilityRequestItemSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                supportingInfoSequence = model.supportingInfoSequence.map { it.value }.toList().takeUnless { it.all { it == null } },
                _supportingInfoSequence = model.supportingInfoSequence.map { it.toElement() }.takeUnless { it.all { it == null } }?.map { it ?: Element() }?.toList(),
                category = model.category,
                productOrService = model.productOrService,
                modifier = model.modifier.ifEmpty { null },
                provider = model.provider,
                quantity = model.quantity,
                unitPrice = model.unitPrice,
                facility = model.facility,
                diagnosis = model.diagnosis.ifEmpty { null },
                detail = model.detail.ifEmpty { null },
            )
        }
    }
}
