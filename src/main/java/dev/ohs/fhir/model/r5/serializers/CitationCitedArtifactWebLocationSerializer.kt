/*
 * Serializes Citation.CitedArtifact.WebLocation by way of
 * CitationCitedArtifactWebLocationSurrogate, whose generated serializer does the format work,
 * while toModel and fromModel move data between surrogate and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactWebLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactWebLocationSerializer : KSerializer<Citation.CitedArtifact.WebLocation> {
  /**
   * Lazy, so it is not created until the descriptor or a conversion first asks for it.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactWebLocationSurrogate.serializer() }

  /**
   * Presents the surrogate's layout under the serial name "WebLocation".
   */
  override val descriptor by lazy { SerialDescriptor("WebLocation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.WebLocation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.WebLocation) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactWebLocationSurrogate.fromModel(value))
  }
}
