/*
 * Converts ArtifactAssessment.Artifact to and from any kotlinx.serialization format by routing
 * each value through ArtifactAssessmentArtifactSurrogate. Decoding reads a surrogate and turns it
 * into the model with toModel. Encoding builds a surrogate with fromModel and writes it, so the
 * surrogate's generated serializer does all the field-level work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.surrogates.ArtifactAssessmentArtifactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ArtifactAssessmentArtifactSerializer : KSerializer<ArtifactAssessment.Artifact> {
  internal val surrogateSerializer by lazy { ArtifactAssessmentArtifactSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Artifact", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ArtifactAssessment.Artifact {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: ArtifactAssessment.Artifact,
  ) {
    val surrogate = ArtifactAssessmentArtifactSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
