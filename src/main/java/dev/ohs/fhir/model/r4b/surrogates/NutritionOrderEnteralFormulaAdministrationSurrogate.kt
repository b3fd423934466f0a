/*
 * Carries a nutrition order enteral formula administration between its model class and a flat
 * serializable form, with each property routed through the serializer named on it. fromModel is
 * used before encoding and toModel after decoding. Id, schedule, quantity and rate pass through
 * unchanged in both directions; only the two extension lists are reshaped.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [NutritionOrder.EnteralFormula.Administration]. Empty extension lists
 * of the model are stored as null and restored as empty lists.
 */
@Serializable
public data class NutritionOrderEnteralFormulaAdministrationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  @Serializable(with = TimingSerializer::class)
  public var schedule: Timing? = null,
  @Serializable(with = QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
  public var rate: NutritionOrder.EnteralFormula.Administration.Rate? = null
) {
  /**
   * Absent lists become empty lists through orEmpty, so the model never sees null. For example,
   * input with no extension property decodes to null here and yields an empty list.
   */
  public fun toModel(): NutritionOrder.EnteralFormula.Administration =
      NutritionOrder.EnteralFormula.Administration(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          schedule = schedule,
          quantity = quantity,
          rate = rate,
      )

  public companion object {
    // ifEmpty returns a non-empty list itself and null for an empty one, so an empty extension
    // list round-trips back to an empty list.
    public fun fromModel(model: NutritionOrder.EnteralFormula.Administration):
        NutritionOrderEnteralFormulaAdministrationSurrogate =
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
