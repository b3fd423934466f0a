/*
 * Serializes ExplanationOfBenefit.Item.Serviced by converting it to and from its surrogate, with
 * the surrogate's generated serializer working on the encoder and decoder directly.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemServicedSerializer : KSerializer<ExplanationOfBenefit.Item.Serviced> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemServicedSurrogate.serializer() }

  /**
   * Surrogate descriptor under the serial name "Serviced"; the first access builds the lazy
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Serviced =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * No format check is made, so whatever encoder the surrogate serializer can handle is used as
   * given.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Serviced) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemServicedSurrogate.fromModel(value))
  }
}
