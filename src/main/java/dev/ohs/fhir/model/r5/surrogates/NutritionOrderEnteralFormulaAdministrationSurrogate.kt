/*
 * Converts a nutrition order's enteral formula administration element to and from a flat
 * kotlinx-serializable form. Extension lists are nullable here but non-null on the model:
 * fromModel turns empty lists into null and toModel turns null back into empty lists. Schedule,
 * quantity and rate are copied unchanged and encoded by their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationScheduleSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class NutritionOrderEnteralFormulaAdministrationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = NutritionOrderEnteralFormulaAdministrationScheduleSerializer::class)
  public var schedule: NutritionOrder.EnteralFormula.Administration.Schedule? = null,
  @Serializable(with = QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
  public var rate: NutritionOrder.EnteralFormula.Administration.Rate? = null,
) {
    /**
     * A null extension or modifierExtension becomes an empty list, so a surrogate with no
     * extensions still produces a model with non-null lists.
     */
    public fun toModel(): NutritionOrder.EnteralFormula.Administration = NutritionOrder.EnteralFormula.Administration(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    schedule = schedule,
    quantity = quantity,
    rate = rate,
  )

  public companion object {
    // The ifEmpty calls store null rather than an empty list, so an empty model list and an absent
    // one yield the same surrogate.
    public fun fromModel(`model`: NutritionOrder.EnteralFormula.Administration): NutritionOrderEnteralFormulaAdministrationSurrogate =
        NutritionOrderEnteralFormulaAdministrationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      schedule = model.schedule,
      quantity = model.quantity,
      rate = model.rate,
    )
  }
}
