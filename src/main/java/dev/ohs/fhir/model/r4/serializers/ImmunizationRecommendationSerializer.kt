/*
 * Serializes ImmunizationRecommendation by converting it to ImmunizationRecommendationSurrogate
 * and delegating to that surrogate's generated serializer, reversing the steps on decode. Unlike
 * ImmunizationSerializer, it has no JSON-only branch, so it neither strips "resourceType" nor
 * calls FhirJsonTransformer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.surrogates.ImmunizationRecommendationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationSerializer : KSerializer<ImmunizationRecommendation> {
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationSurrogate> by lazy {
    ImmunizationRecommendationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ImmunizationRecommendation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation {
    // The decoder goes straight to the surrogate serializer, so any format kotlinx.serialization
    // supports can be used.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation) {
    val surrogate = ImmunizationRecommendationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
