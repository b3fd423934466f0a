/*
 * Converts a NutritionOrder.Supplement to and from a flat serializable form in which each string
 * field is split into a plain value and an underscore-prefixed Element holding that value's own
 * metadata. toModel rebuilds the model from this form, and fromModel builds the form from a model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4b.String as R4bString

/**
 * Every field defaults to null, so keys missing from the input deserialize as null instead of
 * failing.
 */
@Serializable
internal data class NutritionOrderSupplementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var productName: String? = null,
  var _productName: Element? = null,
  var schedule: List<@Serializable(with = TimingSerializer::class) Timing>? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var instruction: String? = null,
  var _instruction: Element? = null
) {
  /**
   * Absent lists become empty lists, and each value is rejoined with its paired underscore Element
   * through R4bString.of.
   */
  fun toModel() =
    NutritionOrder.Supplement(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      productName = R4bString.of(productName, _productName),
      schedule = schedule.orEmpty(),
      quantity = quantity,
      instruction = R4bString.of(instruction, _instruction)
    )

  companion object {
    // Empty lists are stored as null, so a supplement with no schedule keeps schedule null here
    // and comes back from toModel as an empty list.
    fun fromModel(model: NutritionOrder.Supplement) =
      NutritionOrderSupplementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        productName = model.productName?.value,
        _productName = model.productName?.toElement(),
        schedule = model.schedule.ifEmpty { null },
        quantity = model.quantity,
        instruction = model.instruction?.value,
        _instruction = model.instruction?.toElement()
      )
  }
}
