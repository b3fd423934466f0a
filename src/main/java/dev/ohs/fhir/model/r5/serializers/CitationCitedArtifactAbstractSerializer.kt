/*
 * Serializes Citation.CitedArtifact.Abstract through its surrogate. toModel converts decoded
 * surrogates, and fromModel prepares models for encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactAbstractSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactAbstractSerializer : KSerializer<Citation.CitedArtifact.Abstract> {
  internal val surrogateSerializer by lazy { CitationCitedArtifactAbstractSurrogate.serializer() }

  /**
   * Descriptor named "Abstract" that reuses the surrogate's layout and is created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Abstract", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Abstract =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Abstract) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactAbstractSurrogate.fromModel(value))
  }
}
