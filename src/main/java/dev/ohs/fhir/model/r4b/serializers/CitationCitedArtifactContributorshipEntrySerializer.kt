/*
 * Round-trips Citation.CitedArtifact.Contributorship.Entry through
 * CitationCitedArtifactContributorshipEntrySurrogate, independent of format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactContributorshipEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipEntrySerializer : KSerializer<Citation.CitedArtifact.Contributorship.Entry> {
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactContributorshipEntrySurrogate> by lazy { CitationCitedArtifactContributorshipEntrySurrogate.serializer() }

  /**
   * Named Entry; element names, kinds and count are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder: the surrogate is read in full, and then toModel builds the Entry.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Entry = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Entry) {
    // The model is turned into a surrogate by fromModel, and only that surrogate reaches the
    // encoder.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipEntrySurrogate.fromModel(value))
  }
}
