/*
 * Converts a nutrition intake consumed item between its model form and a flat serializable form.
 * The flat form stores the notConsumed flag as two fields: a raw value and an underscore-prefixed
 * element for its id and extensions. toModel merges these two fields, and fromModel splits them
 * again. Lists round-trip with empty in the model matching null here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * type and nutritionProduct have no default, so decoding input that lacks either one fails instead
 * of producing a partial item.
 */
@Serializable
internal data class NutritionIntakeConsumedItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableReferenceSerializer::class) var nutritionProduct: CodeableReference,
  @Serializable(with = TimingSerializer::class) var schedule: Timing? = null,
  @Serializable(with = QuantitySerializer::class) var amount: Quantity? = null,
  @Serializable(with = QuantitySerializer::class) var rate: Quantity? = null,
  var notConsumed: Boolean? = null,
  var _notConsumed: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var notConsumedReason: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists. The notConsumed
   * value and its _notConsumed element are passed together to Boolean.of to rebuild a single model
   * field.
   */
  fun toModel(): NutritionIntake.ConsumedItem =
    NutritionIntake.ConsumedItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      nutritionProduct = nutritionProduct,
      schedule = schedule,
      amount = amount,
      rate = rate,
      notConsumed = dev.ohs.fhir.model.r5.Boolean.of(notConsumed, _notConsumed),
      notConsumedReason = notConsumedReason,
    )

  companion object {
    // ifEmpty turns empty extension lists into null. A null notConsumed sets both notConsumed and
    // _notConsumed to null through the safe calls.
    fun fromModel(model: NutritionIntake.ConsumedItem): NutritionIntakeConsumedItemSurrogate =
      NutritionIntakeConsumedItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        nutritionProduct = model.nutritionProduct,
        schedule = model.schedule,
        amount = model.amount,
        rate = model.rate,
        notConsumed = model.notConsumed?.value,
        _notConsumed = model.notConsumed?.toElement(),
        notConsumedReason = model.notConsumedReason,
      )
  }
}
