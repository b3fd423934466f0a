/*
 * Converts ExplanationOfBenefit.Item.Location to and from its surrogate and lets the surrogate's
 * generated serializer do the actual encoding and decoding. There is no JSON-specific handling, so
 * whatever encoder or decoder is passed in goes straight to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExplanationOfBenefitItemLocationSerializer : KSerializer<ExplanationOfBenefit.Item.Location> {
  /**
   * Because it is lazy, the surrogate serializer is only created the first time a descriptor,
   * decode or encode needs it.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemLocationSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but gives it the serial name Location.
   */
  override val descriptor by lazy {
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  /**
   * Decoding builds a surrogate first and maps it to the model with toModel, and encoding does the
   * reverse through fromModel.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Location {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Location) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemLocationSurrogate.fromModel(value))
  }
}
