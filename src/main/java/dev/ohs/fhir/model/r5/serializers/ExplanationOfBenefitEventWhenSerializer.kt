/*
 * Converts ExplanationOfBenefit.Event.When to and from ExplanationOfBenefitEventWhenSurrogate,
 * letting the surrogate's serializer do the encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitEventWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitEventWhenSerializer : KSerializer<ExplanationOfBenefit.Event.When> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitEventWhenSurrogate.serializer() }

  /**
   * Serial name When wrapped around the surrogate's descriptor; created lazily with
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  /**
   * No JSON cast, so this accepts any Decoder.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Event.When =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Event.When) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitEventWhenSurrogate.fromModel(value))
  }
}
