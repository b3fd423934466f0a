/*
 * Converts a vision prescription prism between its model and a flat serializable form, in which
 * each primitive value and its underscore-prefixed Element are separate properties. toModel joins
 * each pair, and fromModel splits them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class VisionPrescriptionLensSpecificationPrismSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(DoubleSerializer::class) var amount: Double? = null,
  var _amount: Element? = null,
  var base: String? = null,
  var _base: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. Amount and base are required, so a null from
   * Decimal.of or a null base code throws instead of building a partial Prism.
   */
  fun toModel() =
    VisionPrescription.LensSpecification.Prism(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      amount = Decimal.of(value = amount, element = _amount)!!,
      base =
        Enumeration.of(
          value = VisionPrescription.VisionBase.fromCode(base!!),
          element = _base,
        ),
    )

  companion object {
    // The inverse of toModel stores empty lists as null and converts amount to Double through its
    // string form.
    fun fromModel(model: VisionPrescription.LensSpecification.Prism) =
      VisionPrescriptionLensSpecificationPrismSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        amount = model.amount.value?.toString()?.toDouble(),
        _amount = model.amount.toElement(),
        base = model.base.value?.code,
        _base = model.base.toElement(),
      )
  }
}
