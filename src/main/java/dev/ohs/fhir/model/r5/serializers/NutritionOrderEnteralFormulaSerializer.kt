/*
 * Converts NutritionOrder.EnteralFormula through NutritionOrderEnteralFormulaSurrogate.
 * Deserialize maps the decoded surrogate with toModel(), and serialize maps the model with
 * fromModel() before encoding; no JSON-specific step runs here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderEnteralFormulaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaSerializer : KSerializer<NutritionOrder.EnteralFormula> {
  internal val surrogateSerializer by lazy { NutritionOrderEnteralFormulaSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name "EnteralFormula".
   */
  override val descriptor by lazy { SerialDescriptor("EnteralFormula", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion happens before writing, so a fromModel() failure produces no output.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula) {
    surrogateSerializer.serialize(encoder, NutritionOrderEnteralFormulaSurrogate.fromModel(value))
  }
}
