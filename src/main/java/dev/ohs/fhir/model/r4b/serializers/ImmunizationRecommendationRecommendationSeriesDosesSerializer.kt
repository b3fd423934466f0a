/*
 * Maps ImmunizationRecommendation.Recommendation.SeriesDoses onto its surrogate in both
 * directions. The surrogate's generated serializer then writes and reads the value with any
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationRecommendationRecommendationSeriesDosesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationRecommendationSeriesDosesSerializer : KSerializer<ImmunizationRecommendation.Recommendation.SeriesDoses> {
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationRecommendationSeriesDosesSurrogate> by lazy { ImmunizationRecommendationRecommendationSeriesDosesSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SeriesDoses", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation.SeriesDoses = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation.SeriesDoses) {
    // The model is never encoded directly. fromModel builds the surrogate first, and only the
    // surrogate's serializer talks to the encoder, so only what fromModel copies into the
    // surrogate reaches the output.
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationRecommendationSeriesDosesSurrogate.fromModel(value))
  }
}
