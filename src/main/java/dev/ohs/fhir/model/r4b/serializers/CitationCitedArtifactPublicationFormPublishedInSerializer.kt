/*
 * Encodes and decodes Citation.CitedArtifact.PublicationForm.PublishedIn through
 * CitationCitedArtifactPublicationFormPublishedInSurrogate, with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactPublicationFormPublishedInSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPublicationFormPublishedInSerializer : KSerializer<Citation.CitedArtifact.PublicationForm.PublishedIn> {
  /**
   * Initialized on first access, together with the descriptor that reads it.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactPublicationFormPublishedInSurrogate> by lazy { CitationCitedArtifactPublicationFormPublishedInSurrogate.serializer() }

  /**
   * Reports PublishedIn as its name over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PublishedIn", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded before toModel produces the PublishedIn.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.PublicationForm.PublishedIn = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.PublicationForm.PublishedIn) {
    // fromModel runs first, so a conversion failure means nothing is written.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPublicationFormPublishedInSurrogate.fromModel(value))
  }
}
