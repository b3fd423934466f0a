/*
 * Converts ImmunizationRecommendation.Recommendation.DoseNumber to
 * ImmunizationRecommendationRecommendationDoseNumberSurrogate and back, with the surrogate's
 * generated serializer handling the fields. The enclosing Recommendation's "doseNumber" key is
 * reshaped by ImmunizationRecommendationRecommendationSerializer through FhirJsonTransformer, so
 * this object needs no JSON-only step.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.surrogates.ImmunizationRecommendationRecommendationDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationRecommendationDoseNumberSerializer : KSerializer<ImmunizationRecommendation.Recommendation.DoseNumber> {
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationRecommendationDoseNumberSurrogate> by lazy {
    ImmunizationRecommendationRecommendationDoseNumberSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DoseNumber", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation.DoseNumber {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation.DoseNumber) {
    // The surrogate is built before anything is written, so a failure in fromModel leaves the
    // encoder untouched.
    val surrogate = ImmunizationRecommendationRecommendationDoseNumberSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
