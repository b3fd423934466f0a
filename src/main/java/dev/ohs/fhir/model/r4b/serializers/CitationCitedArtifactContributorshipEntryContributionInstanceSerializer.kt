/*
 * Converts Citation.CitedArtifact.Contributorship.Entry.ContributionInstance to and from
 * CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate, with the surrogate's own
 * serializer doing the encoding for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipEntryContributionInstanceSerializer : KSerializer<Citation.CitedArtifact.Contributorship.Entry.ContributionInstance> {
  /**
   * Not resolved until the first use of this serializer or of descriptor, which reads it.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate> by lazy { CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the name ContributionInstance.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContributionInstance", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder; toModel runs only after the surrogate is fully decoded.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Entry.ContributionInstance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Entry.ContributionInstance) {
    // fromModel runs to completion first, so a failed conversion leaves the encoder untouched.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate.fromModel(value))
  }
}
