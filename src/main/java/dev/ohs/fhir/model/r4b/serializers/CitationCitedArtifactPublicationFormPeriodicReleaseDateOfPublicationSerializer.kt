/*
 * Serializes Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication through
 * CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate, so that
 * surrogate's serializer defines the encoded shape for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSerializer : KSerializer<Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication> {
  /**
   * Obtained lazily on first use. The descriptor depends on it, so accessing descriptor also
   * creates it.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate> by lazy { CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.serializer() }

  /**
   * Short name DateOfPublication over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DateOfPublication", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full, and then toModel builds the DateOfPublication.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication) {
    // Only the surrogate from fromModel is written, after that conversion finishes.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSurrogate.fromModel(value))
  }
}
