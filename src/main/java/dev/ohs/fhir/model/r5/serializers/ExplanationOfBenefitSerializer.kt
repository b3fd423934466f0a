/*
 * Serializes the ExplanationOfBenefit model itself by delegating to its surrogate, converting with
 * fromModel and toModel at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSerializer : KSerializer<ExplanationOfBenefit> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitSurrogate.serializer() }

  /**
   * Carries the serial name "ExplanationOfBenefit" over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("ExplanationOfBenefit", surrogateSerializer.descriptor) }

  /**
   * Unlike the JSON-only serializers for Item, Procedure and SupportingInfo, this makes no cast
   * and removes no "resourceType" key.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitSurrogate.fromModel(value))
  }
}
