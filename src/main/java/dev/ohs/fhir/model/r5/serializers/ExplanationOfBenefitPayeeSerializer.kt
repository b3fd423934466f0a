/*
 * Turns ExplanationOfBenefit.Payee into a surrogate for writing, and turns a decoded surrogate
 * back into a Payee for reading, with no step between conversion and the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitPayeeSerializer : KSerializer<ExplanationOfBenefit.Payee> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitPayeeSurrogate.serializer() }

  /**
   * Keeps the surrogate's element list but reports "Payee" as the serial name.
   */
  override val descriptor by lazy { SerialDescriptor("Payee", surrogateSerializer.descriptor) }

  /**
   * Whatever keys the decoder supplies reach the surrogate serializer as they are.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payee =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payee) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPayeeSurrogate.fromModel(value))
  }
}
