/*
 * Serializes Citation.CitedArtifact.Contributorship with any encoder or decoder by converting
 * through CitationCitedArtifactContributorshipSurrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactContributorshipSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipSerializer : KSerializer<Citation.CitedArtifact.Contributorship> {
  /**
   * Lazy: it is looked up when this serializer or its descriptor is first used, not when the
   * object loads.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactContributorshipSurrogate> by lazy { CitationCitedArtifactContributorshipSurrogate.serializer() }

  /**
   * Carries the name Contributorship over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contributorship", surrogateSerializer.descriptor) }

  /**
   * Input is decoded as the surrogate expects, and toModel then yields the Contributorship.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship) {
    // Conversion happens before writing begins.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipSurrogate.fromModel(value))
  }
}
