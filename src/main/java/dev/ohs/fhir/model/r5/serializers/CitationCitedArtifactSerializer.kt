/*
 * Serializes Citation.CitedArtifact via CitationCitedArtifactSurrogate with any format: decoding
 * yields a surrogate that toModel turns into the model, and encoding runs fromModel first.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactSerializer : KSerializer<Citation.CitedArtifact> {
  /**
   * Lazily initialised and shared by every member below.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout under the serial name "CitedArtifact".
   */
  override val descriptor by lazy { SerialDescriptor("CitedArtifact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactSurrogate.fromModel(value))
  }
}
