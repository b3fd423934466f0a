/*
 * Handles ImmunizationRecommendation.Recommendation by converting it to
 * ImmunizationRecommendationRecommendationSurrogate and back. All field encoding and decoding is
 * left to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImmunizationRecommendation
import dev.ohs.fhir.model.r5.surrogates.ImmunizationRecommendationRecommendationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationRecommendationRecommendationSerializer : KSerializer<ImmunizationRecommendation.Recommendation> {
  internal val surrogateSerializer by lazy { ImmunizationRecommendationRecommendationSurrogate.serializer() }

  /**
   * Named "Recommendation" with the surrogate's structure, computed lazily on first access and
   * then reused.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Recommendation", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationRecommendationSurrogate.fromModel(value))
  }

  /**
   * Returns the model that toModel produces from the freshly decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
