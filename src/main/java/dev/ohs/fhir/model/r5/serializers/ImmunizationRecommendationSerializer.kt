/*
 * Serializes the top-level ImmunizationRecommendation via ImmunizationRecommendationSurrogate.
 * serialize encodes fromModel(value), and deserialize decodes a surrogate and returns the result
 * of its toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImmunizationRecommendation
import dev.ohs.fhir.model.r5.surrogates.ImmunizationRecommendationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationRecommendationSerializer : KSerializer<ImmunizationRecommendation> {
  /**
   * Lazily creates the surrogate's generated serializer once. The descriptor and both methods
   * below read it through this property.
   */
  internal val surrogateSerializer by lazy { ImmunizationRecommendationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImmunizationRecommendation", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
