/*
 * Serializes the top-level ImmunizationRecommendation through ImmunizationRecommendationSurrogate,
 * with fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationRecommendationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationSerializer : KSerializer<ImmunizationRecommendation> {
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationSurrogate> by lazy { ImmunizationRecommendationSurrogate.serializer() }

  /**
   * The descriptor name matches the model type and wraps the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImmunizationRecommendation", surrogateSerializer.descriptor) }

  /**
   * No resourceType removal or key transform happens here, unlike ImmunizationSerializer. The
   * decoder's input goes straight to the surrogate's generated serializer.
   */
  override fun deserialize(decoder: Decoder): ImmunizationRecommendation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationSurrogate.fromModel(value))
  }
}
