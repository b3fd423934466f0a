/*
 * Maps a lens prism between its model and a serializable shape, with amount and base each split
 * into a raw value and an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.VisionPrescription
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class VisionPrescriptionLensSpecificationPrismSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var amount: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _amount: Element? = null,
  var base: String? = null,
  var _base: Element? = null,
) {
  /**
   * Both fields are required. A null from Decimal.of makes the !! throw, and a null base throws
   * NullPointerException before VisionBase.fromCode is reached.
   */
  fun toModel(): VisionPrescription.LensSpecification.Prism =
    VisionPrescription.LensSpecification.Prism(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      amount = Decimal.of(amount, _amount)!!,
      base = Enumeration.of(VisionPrescription.VisionBase.fromCode(base!!), _base),
    )

  companion object {
    // amount passes through its text form into a Double, so any precision beyond a Double's is
    // lost. base keeps only the enumeration's code, or null when it holds no value.
    fun fromModel(model: VisionPrescription.LensSpecification.Prism): VisionPrescriptionLensSpecificationPrismSurrogate =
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
