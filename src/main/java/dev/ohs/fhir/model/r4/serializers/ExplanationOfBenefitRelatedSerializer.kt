/*
 * Converts ExplanationOfBenefit.Related to and from its surrogate. The surrogate's generated
 * serializer reads and writes with the caller's own encoder or decoder, so there is no JSON-only
 * restriction and no reshaping of keys.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitRelatedSerializer : KSerializer<ExplanationOfBenefit.Related> {
  /**
   * Resolved lazily; the default synchronized lazy yields one shared instance.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitRelatedSurrogate> by lazy {
    ExplanationOfBenefitRelatedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Related", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Related {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is built before anything is written.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Related) {
    val surrogate = ExplanationOfBenefitRelatedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
