/*
 * Converts NutritionOrder.EnteralFormula.Additive through
 * NutritionOrderEnteralFormulaAdditiveSurrogate in any format. Deserialize decodes the surrogate
 * and calls toModel(); serialize calls fromModel() and encodes.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderEnteralFormulaAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaAdditiveSerializer : KSerializer<NutritionOrder.EnteralFormula.Additive> {
  /**
   * Resolved on first access, then reused by both directions and by the descriptor below.
   */
  internal val surrogateSerializer by lazy { NutritionOrderEnteralFormulaAdditiveSurrogate.serializer() }

  /**
   * Carries the surrogate's structure under the serial name "Additive".
   */
  override val descriptor by lazy { SerialDescriptor("Additive", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula.Additive =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula.Additive) {
    surrogateSerializer.serialize(encoder, NutritionOrderEnteralFormulaAdditiveSurrogate.fromModel(value))
  }
}
