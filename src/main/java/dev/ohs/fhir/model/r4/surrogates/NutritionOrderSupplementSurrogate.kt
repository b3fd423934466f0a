/*
 * Converts a NutritionOrder supplement between the model and a serializable form. productName and
 * instruction are text primitives, each split into a value and its Element twin. schedule is a
 * list of Timing, and type and quantity pass through their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderSupplementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var productName: String? = null,
  var _productName: Element? = null,
  var schedule: List<@Serializable(with = TimingSerializer::class) Timing>? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  var instruction: String? = null,
  var _instruction: Element? = null,
) {
  /**
   * String.of is written fully qualified because the surrogate's properties use Kotlin's String,
   * and each call receives the value and its twin together. The schedule and extension lists fall
   * back to empty when absent.
   */
  fun toModel(): NutritionOrder.Supplement =
    NutritionOrder.Supplement(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      productName = dev.ohs.fhir.model.r4.String.of(productName, _productName),
      schedule = schedule.orEmpty(),
      quantity = quantity,
      instruction = dev.ohs.fhir.model.r4.String.of(instruction, _instruction),
    )

  companion object {
    // A missing productName or instruction leaves both its value and its twin null. An empty
    // schedule becomes null, so toModel's orEmpty gives back an empty list.
    fun fromModel(model: NutritionOrder.Supplement): NutritionOrderSupplementSurrogate =
      NutritionOrderSupplementSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        productName = model.productName?.value,
        _productName = model.productName?.toElement(),
        schedule = model.schedule.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        instruction = model.instruction?.value,
        _instruction = model.instruction?.toElement(),
      )
  }
}
