/*
 * Serializes Citation.CitedArtifact by delegating entirely to the surrogate serializer. The
 * surrogate defines the wire layout, and toModel or fromModel converts it to or from the model
 * type on every call.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactSerializer : KSerializer<Citation.CitedArtifact> {
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactSurrogate> by lazy { CitationCitedArtifactSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, renamed CitedArtifact.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CitedArtifact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactSurrogate.fromModel(value))
  }
}
