/*
 * Maps ArtifactAssessment.CiteAs onto ArtifactAssessmentCiteAsSurrogate, so the surrogate's
 * generated serializer handles the wire format in both directions and the model type never meets
 * the encoder or decoder directly.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.surrogates.ArtifactAssessmentCiteAsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ArtifactAssessmentCiteAsSerializer : KSerializer<ArtifactAssessment.CiteAs> {
  internal val surrogateSerializer by lazy { ArtifactAssessmentCiteAsSurrogate.serializer() }

  /**
   * Reuses the surrogate's field layout under the serial name CiteAs, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CiteAs", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ArtifactAssessment.CiteAs {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: ArtifactAssessment.CiteAs,
  ) {
    val surrogate = ArtifactAssessmentCiteAsSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
