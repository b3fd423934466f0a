/*
 * Maps Citation.CitedArtifact.Contributorship.Summary to and from any format through
 * CitationCitedArtifactContributorshipSummarySurrogate: the surrogate is what gets read or
 * written, and toModel and fromModel convert on either side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactContributorshipSummarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipSummarySerializer : KSerializer<Citation.CitedArtifact.Contributorship.Summary> {
  /**
   * Created on first use, then reused by the descriptor and both conversion methods.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactContributorshipSummarySurrogate.serializer() }

  /**
   * Borrows the surrogate's structure under the serial name "Summary".
   */
  override val descriptor by lazy { SerialDescriptor("Summary", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Summary =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Summary) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipSummarySurrogate.fromModel(value))
  }
}
