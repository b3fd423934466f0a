/*
 * Serializes NutritionOrder.EnteralFormula.Administration.Rate by way of
 * NutritionOrderEnteralFormulaAdministrationRateSurrogate. The surrogate's serializer reads and
 * writes the data, and this object only converts between the surrogate and the model with
 * fromModel and toModel, so it works with any format that serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderEnteralFormulaAdministrationRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaAdministrationRateSerializer : KSerializer<NutritionOrder.EnteralFormula.Administration.Rate> {
  internal val surrogateSerializer: KSerializer<NutritionOrderEnteralFormulaAdministrationRateSurrogate> by lazy {
    NutritionOrderEnteralFormulaAdministrationRateSurrogate.serializer()
  }

  /**
   * Lazily gives the surrogate's element layout the serial name Rate, so format code sees the
   * surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Rate", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula.Administration.Rate {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula.Administration.Rate) {
    val surrogate = NutritionOrderEnteralFormulaAdministrationRateSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
