/*
 * Converts ExplanationOfBenefit.Item.Serviced to and from its surrogate, and the surrogate's
 * generated serializer does all of the reading and writing. The encoder or decoder is passed
 * through unchanged, so this serializer does not restrict the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExplanationOfBenefitItemServicedSerializer : KSerializer<ExplanationOfBenefit.Item.Serviced> {
  /**
   * Created lazily, on the first descriptor access, decode or encode.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemServicedSurrogate.serializer() }

  override val descriptor by lazy {
    // Reuses the surrogate's descriptor under the serial name Serviced.
    SerialDescriptor("Serviced", surrogateSerializer.descriptor)
  }

  /**
   * Reads a surrogate and then converts it to the model with toModel, and serialize below goes the
   * other way through fromModel.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Serviced {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Serviced) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemServicedSurrogate.fromModel(value))
  }
}
