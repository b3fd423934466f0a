/*
 * Serializes ArtifactAssessment.Content through ArtifactAssessmentContentSurrogate, which carries
 * the field layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.surrogates.ArtifactAssessmentContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ArtifactAssessmentContentSerializer : KSerializer<ArtifactAssessment.Content> {
  internal val surrogateSerializer by lazy { ArtifactAssessmentContentSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Content", surrogateSerializer.descriptor)
  }

  /**
   * Decoding and encoding mirror each other: the surrogate is read and then converted with
   * toModel, or built with fromModel and then written. Both conversions must agree for a round
   * trip to keep the value intact.
   */
  override fun deserialize(decoder: Decoder): ArtifactAssessment.Content {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: ArtifactAssessment.Content,
  ) {
    val surrogate = ArtifactAssessmentContentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
