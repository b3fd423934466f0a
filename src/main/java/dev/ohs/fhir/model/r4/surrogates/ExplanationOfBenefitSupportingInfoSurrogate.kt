/*
 * Holds the flat serializable form of an explanation-of-benefit supporting-info entry and converts
 * it to and from the model type. The sequence number travels as two fields, a raw integer and a
 * companion element, and toModel joins them again. Extension lists are null here where the model
 * holds empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitSupportingInfoValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Category is the only property without a default, so decoding needs it. Timing and value take
 * their own serializers, which pick the concrete variant.
 */
@Serializable
public data class ExplanationOfBenefitSupportingInfoSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var sequence: Int? = null,
    var _sequence: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var category: CodeableConcept,
    @Serializable(with = CodeableConceptSerializer::class)
    var code: CodeableConcept? = null,
    @Serializable(with = ExplanationOfBenefitSupportingInfoTimingSerializer::class)
    var timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
    @Serializable(with = ExplanationOfBenefitSupportingInfoValueSerializer::class)
    var value: ExplanationOfBenefit.SupportingInfo.Value? = null,
    @Serializable(with = CodingSerializer::class)
    var reason: Coding? = null,
) {
    /**
     * Absent extension lists become empty lists. The sequence integer and its element are merged
     * through PositiveInt.of, and the non-null assertion throws if that call yields null.
     */
    public fun toModel(): ExplanationOfBenefit.SupportingInfo {
        return ExplanationOfBenefit.SupportingInfo(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            sequence = PositiveInt.of(sequence, _sequence)!!,
            category = category,
            code = code,
            timing = timing,
            value = value,
            reason = reason,
        )
    }

    public companion object {
        /**
         * Empty extension lists become null, the reverse of orEmpty in toModel. The sequence is
         * split into its integer value and the element produced by toElement, so both sides of the
         * pair are kept.
         */
        public fun fromModel(model: ExplanationOfBenefit.SupportingInfo): ExplanationOfBenefitSupportingInfoSurrogate {
            return ExplanationOfBenefitSupportingInfoSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                sequence = model.sequence.value,
                _sequence = model.sequence.toElement(),
                category = model.category,
                code = model.code,
                timing = model.timing,
                value = model.value,
                reason = model.reason,
            )
        }
    }
}
