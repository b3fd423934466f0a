/*
 * Encodes Citation.CitedArtifact.Contributorship.Summary as
 * CitationCitedArtifactContributorshipSummarySurrogate and rebuilds it from one when decoding,
 * with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactContributorshipSummarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipSummarySerializer : KSerializer<Citation.CitedArtifact.Contributorship.Summary> {
  /**
   * Created on first access. The descriptor reads it, so the two initialize together.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactContributorshipSummarySurrogate> by lazy { CitationCitedArtifactContributorshipSummarySurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name Summary.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Summary", surrogateSerializer.descriptor) }

  /**
   * No JSON-specific handling happens here; the surrogate is decoded in full before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Summary = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Summary) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipSummarySurrogate.fromModel(value))
  }
}
