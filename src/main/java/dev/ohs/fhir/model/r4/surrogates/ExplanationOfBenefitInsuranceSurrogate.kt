/*
 * Converts an ExplanationOfBenefit insurance entry between its model form and a flat serializable
 * form, in which each primitive is split into a raw value and an underscore-prefixed Element.
 * toModel rebuilds the wrapped primitives by pairing each value with its element, and fromModel
 * splits them apart again. Empty lists become null on the way out and empty lists again on the way
 * in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitInsuranceSurrogate(
    var id: kotlin.String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var focal: kotlin.Boolean? = null,
    var _focal: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
    var preAuthRef: List<kotlin.String?>? = null,
    var _preAuthRef: List<Element?>? = null,
) {
    /**
     * The !! on focal throws a NullPointerException whenever Boolean.of yields null for the given
     * value and element pair.
     */
    fun toModel(): ExplanationOfBenefit.Insurance {
        return ExplanationOfBenefit.Insurance(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            focal = dev.ohs.fhir.model.r4.Boolean.of(focal, _focal)!!,
            coverage = coverage,
            preAuthRef =
                if (preAuthRef == null && _preAuthRef == null) {
                    // When neither list is present, the model gets an empty list rather than null.
                    emptyList()
                } else {
                    // A missing side is padded with nulls so values and elements pair up by index
                    (preAuthRef ?: List(_preAuthRef!!.size) { null })
                        .zip(_preAuthRef ?: List(preAuthRef!!.size) { null })
                        .map { (value, element) ->
                            dev.ohs.fhir.model.r4.String.of(value, element)!!
                        }
                        .toList()
                },
        )
    }

    companion object {
        fun fromModel(
            model: ExplanationOfBenefit.Insurance,
        ): ExplanationOfBenefitInsuranceSurrogate {
            return model.run {
                ExplanationOfBenefitInsuranceSurrogate(
                    id = id,
                    extension = extension.takeUnless { it.isEmpty() },
                    modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
                    focal = focal.value,
                    _focal = focal.toElement(),
                    coverage = coverage,
                    preAuthRef = preAuthRef.map { it.value }.takeIf { it.any { it != null } },
                    _preAuthRef = preAuthRef.map { it.toElement() }.takeIf { it.any { it != null } }.run {
                        this?.map { it ?: Element() }
                    },
                )
            }
        }
    }
}
