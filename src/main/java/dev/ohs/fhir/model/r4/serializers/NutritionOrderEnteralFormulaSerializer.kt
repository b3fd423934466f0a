/*
 * Maps NutritionOrder.EnteralFormula to and from its surrogate. serialize converts the model with
 * fromModel and then encodes it, and deserialize decodes the surrogate and then calls toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderEnteralFormulaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaSerializer : KSerializer<NutritionOrder.EnteralFormula> {
  /**
   * Created on first access, not when the object loads. Both directions share this one instance.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderEnteralFormulaSurrogate> by lazy {
    NutritionOrderEnteralFormulaSurrogate.serializer()
  }

  /**
   * Has the same element layout as the surrogate, renamed to "EnteralFormula".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("EnteralFormula", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before any encoding, so a conversion failure leaves nothing written for this
   * value.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula) {
    val surrogate = NutritionOrderEnteralFormulaSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
