/*
 * Converts one insurance entry of an explanation of benefit between its serialized form and its
 * model form. In the serialized form each primitive is split into a value field and an
 * underscore-prefixed Element field. toModel merges each pair into one model primitive, and
 * fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitInsuranceSurrogate(

    var id: String? = null,

    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

    var focal: Boolean? = null,

    var _focal: Element? = null,

    @Serializable(with = ReferenceSerializer::class)
    var coverage: Reference,

    var preAuthRef: List<String?>? = null,

    var _preAuthRef: List<Element?>? = null,

    ) {
  /**
   * Each preAuthRef value is paired with the element at the same index. Kotlin's zip stops at the
   * shorter list, so if both lists are present but differ in length, the trailing entries are
   * dropped.
   */
  fun toModel(): ExplanationOfBenefit.Insurance {
    return ExplanationOfBenefit.Insurance(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        focal = dev.ohs.fhir.model.r4b.Boolean.of(value = focal, element = _focal)!!,
        coverage = coverage,
        // A missing value or element list is padded with nulls to the length of the other one
        preAuthRef = if (preAuthRef == null && _preAuthRef == null) emptyList() else (preAuthRef
                ?: List(size = _preAuthRef!!.size) { null })
            .zip(other = _preAuthRef ?: List(size = preAuthRef!!.size) { null })
            .map { (value, element) ->
              dev.ohs.fhir.model.r4b.String.of(value = value, element = element)!!
            }
            .toList(),
    )
  }

  internal companion object {
    fun fromModel(
        model: ExplanationOfBenefit.Insurance
    ): ExplanationOfBenefitInsuranceSurrogate {
      // Empty extension lists become null, and the preAuthRef lists are kept only when at least
      // one entry is non-null.
      return ExplanationOfBenefitInsuranceSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          focal = model.focal.value,
          _focal = model.focal.toElement(),
          coverage = model.coverage,
          preAuthRef = model.preAuthRef.map { it.value }.toList().takeIf { it.any { it != null } },
          _preAuthRef =
              model.preAuthRef.map { it.toElement() }.takeIf { it.any { it != null } }?.map {
                // A null slot becomes an empty Element, so the element list stays index-aligned
                // with the value list that toModel zips it against.
                it ?: Element()
              }?.toList(),
      )
    }
  }
}
