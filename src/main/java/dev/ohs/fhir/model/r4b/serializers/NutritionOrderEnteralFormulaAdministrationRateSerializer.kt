/*
 * Serializes NutritionOrder.EnteralFormula.Administration.Rate through
 * NutritionOrderEnteralFormulaAdministrationRateSurrogate. It converts with toModel after the
 * surrogate is decoded and with fromModel before it is encoded.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.surrogates.NutritionOrderEnteralFormulaAdministrationRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaAdministrationRateSerializer : KSerializer<NutritionOrder.EnteralFormula.Administration.Rate> {
  /**
   * Obtained on first use only; later calls reuse the cached instance.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderEnteralFormulaAdministrationRateSurrogate> by lazy { NutritionOrderEnteralFormulaAdministrationRateSurrogate.serializer() }

  /**
   * Serial name "Rate", with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula.Administration.Rate = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula.Administration.Rate) {
    // Unlike NutritionOrderEnteralFormulaAdministrationSerializer, this accepts any encoder, not
    // only JSON.
    surrogateSerializer.serialize(encoder, NutritionOrderEnteralFormulaAdministrationRateSurrogate.fromModel(value))
  }
}
