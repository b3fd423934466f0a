/*
 * Converts the administration part of a NutritionOrder enteral formula between the model and a
 * serializable form. schedule, quantity and rate are complex types handled by their own
 * serializers, so only the two extension lists change shape between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderEnteralFormulaAdministrationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TimingSerializer::class)
  var schedule: Timing? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
  var rate: NutritionOrder.EnteralFormula.Administration.Rate? = null,
) {
  /**
   * Null extension lists become empty, so the model never holds a null list. schedule, quantity
   * and rate are passed through as they are.
   */
  fun toModel(): NutritionOrder.EnteralFormula.Administration =
    NutritionOrder.EnteralFormula.Administration(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      schedule = schedule,
      quantity = quantity,
      rate = rate,
    )

  companion object {
    // Empty extension lists are turned into null, and toModel's orEmpty restores them. The nested
    // rate is passed through unchanged rather than converted here.
    fun fromModel(model: NutritionOrder.EnteralFormula.Administration): NutritionOrderEnteralFormulaAdministrationSurrogate =
      NutritionOrderEnteralFormulaAdministrationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        schedule = model.schedule,
        quantity = model.quantity,
        rate = model.rate,
      )
  }
}
