/*
 * Serializes ExplanationOfBenefit.Payment via its surrogate: fromModel on the way out, toModel on
 * the way in, and the surrogate serializer in between.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitPaymentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitPaymentSerializer : KSerializer<ExplanationOfBenefit.Payment> {
  /**
   * Deferred with lazy, so loading this object does not build the surrogate serializer until
   * something needs it.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitPaymentSurrogate.serializer() }

  /**
   * Renamed view of the surrogate descriptor, so format code sees "Payment".
   */
  override val descriptor by lazy { SerialDescriptor("Payment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payment) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPaymentSurrogate.fromModel(value))
  }
}
