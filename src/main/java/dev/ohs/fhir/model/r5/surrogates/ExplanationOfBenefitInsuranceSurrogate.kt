/*
 * Converts one insurance entry of an explanation of benefit between its model form and the
 * serializable surrogate that mirrors the JSON layout. In that layout, a primitive's value and its
 * element data sit in sibling fields, and the element field's name has a leading underscore.
 * toModel merges each pair, and fromModel splits them again. Repeated primitives are held as two
 * parallel lists that are matched by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitInsuranceSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var focal: Boolean? = null,
    var _focal: Element? = null,
    var coverage: Reference,
    var preAuthRef: List<String?>? = null,
    var _preAuthRef: List<Element?>? = null,
) {
    fun toModel(): ExplanationOfBenefit.Insurance =
        ExplanationOfBenefit.Insurance(
            id = this.id,
            extension = this.extension.orEmpty(),
            modifierExtension = this.modifierExtension.orEmpty(),
            focal = dev.ohs.fhir.model.r5.Boolean.of(value = this.focal, element = this._focal)!!,
            coverage = this.coverage,
            preAuthRef = buildList {
                // Builds the list only if at least one of the two lists is present.
                if (this@ExplanationOfBenefitInsuranceSurrogate.preAuthRef != null || this@ExplanationOfBenefitInsuranceSurrogate._preAuthRef != null) {
                    // A missing list is padded with nulls to the other list's length, so zip pairs
                    // every entry. For example, two values with no element list give (v1, null)
                    // and (v2, null).
                    val valueList = this@ExplanationOfBenefitInsuranceSurrogate.preAuthRef ?: (0 until this@ExplanationOfBenefitInsuranceSurrogate._preAuthRef!!.size).map { null }
                    val elementList = this@ExplanationOfBenefitInsuranceSurrogate._preAuthRef ?: (0 until this@ExplanationOfBenefitInsuranceSurrogate.preAuthRef!!.size).map { null }
                    valueList.zip(elementList).forEach { pair -> this += dev.ohs.fhir.model.r5.String.of(value = pair.first, element = pair.second)!! }
                }
            }
        )

    companion object {
        // A list is dropped to null when none of its entries has content. Null elements are
        // replaced with an empty Element() to keep their positions aligned with preAuthRef.
        fun fromModel(model: ExplanationOfBenefit.Insurance): ExplanationOfBenefitInsuranceSurrogate =
            ExplanationOfBenefitInsuranceSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                focal = model.focal.value,
                _focal = model.focal.toElement(),
                coverage = model.coverage,
                preAuthRef = model.preAuthRef.map { it.value }.takeIf { list -> list.any { it != null } },
                _preAuthRef = model.preAuthRef.map { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() }
            )
    }
}
