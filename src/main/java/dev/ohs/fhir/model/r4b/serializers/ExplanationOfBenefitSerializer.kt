/*
 * Converts whole ExplanationOfBenefit values by delegating to a surrogate serializer. deserialize
 * decodes the surrogate and calls toModel. serialize calls fromModel and encodes. This serializer
 * neither removes resourceType nor reshapes keys itself.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSerializer : KSerializer<ExplanationOfBenefit> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitSurrogate> by lazy { ExplanationOfBenefitSurrogate.serializer() }

  /**
   * Serial name ExplanationOfBenefit over the surrogate's elements. It is built lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ExplanationOfBenefit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitSurrogate.fromModel(value))
  }
}
