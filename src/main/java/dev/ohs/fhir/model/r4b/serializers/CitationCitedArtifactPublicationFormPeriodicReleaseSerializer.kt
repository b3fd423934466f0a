/*
 * Converts Citation.CitedArtifact.PublicationForm.PeriodicRelease to and from
 * CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate, leaving field encoding to the
 * surrogate's serializer for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPublicationFormPeriodicReleaseSerializer : KSerializer<Citation.CitedArtifact.PublicationForm.PeriodicRelease> {
  /**
   * Lazy, so nothing is looked up until this serializer or its descriptor is first used.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate> by lazy { CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate.serializer() }

  /**
   * Named PeriodicRelease; its elements come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PeriodicRelease", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder, and no keys are removed before the surrogate reads the input.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.PublicationForm.PeriodicRelease = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.PublicationForm.PeriodicRelease) {
    // fromModel finishes before the encoder is called.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPublicationFormPeriodicReleaseSurrogate.fromModel(value))
  }
}
