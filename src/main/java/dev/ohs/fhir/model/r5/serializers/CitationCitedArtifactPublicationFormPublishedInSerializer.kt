/*
 * Serializes Citation.CitedArtifact.PublicationForm.PublishedIn through
 * CitationCitedArtifactPublicationFormPublishedInSurrogate with no format restriction: deserialize
 * decodes a surrogate and turns it into the model with toModel, and serialize goes the other way
 * through fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactPublicationFormPublishedInSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPublicationFormPublishedInSerializer : KSerializer<Citation.CitedArtifact.PublicationForm.PublishedIn> {
  /**
   * Resolved once, lazily; all three members below go through this instance.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactPublicationFormPublishedInSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor so formats see the name "PublishedIn" with the surrogate's
   * elements.
   */
  override val descriptor by lazy { SerialDescriptor("PublishedIn", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.PublicationForm.PublishedIn =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.PublicationForm.PublishedIn) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPublicationFormPublishedInSurrogate.fromModel(value))
  }
}
