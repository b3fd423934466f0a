/*
 * Converts NutritionProduct.ProductCharacteristic to and from a serializable shape. fromModel
 * stores empty extension lists as null, which is their default, and toModel turns null back into
 * empty lists. type and value pass through unchanged and use their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductProductCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * type and value have no defaults, so decoding input that lacks either of them fails.
 */
@Serializable
data class NutritionProductProductCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = NutritionProductProductCharacteristicValueSerializer::class)
  var value: NutritionProduct.ProductCharacteristic.Value,
) {
  /**
   * Because of orEmpty here and ifEmpty in fromModel, an empty list and an absent list both become
   * null on the way out.
   */
  fun toModel(): NutritionProduct.ProductCharacteristic =
    NutritionProduct.ProductCharacteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = value,
    )

  companion object {
    fun fromModel(model: NutritionProduct.ProductCharacteristic) =
      NutritionProductProductCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
  }
}
