/*
 * Handles Citation.CitedArtifact.PublicationForm by swapping it for
 * CitationCitedArtifactPublicationFormSurrogate at the format boundary: the surrogate's generated
 * serializer does the actual reading and writing, with toModel and fromModel converting on each
 * side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactPublicationFormSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPublicationFormSerializer : KSerializer<Citation.CitedArtifact.PublicationForm> {
  /**
   * Lazily created and shared by the descriptor and both methods.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactPublicationFormSurrogate.serializer() }

  /**
   * Uses the surrogate's element layout under the serial name "PublicationForm".
   */
  override val descriptor by lazy { SerialDescriptor("PublicationForm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.PublicationForm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.PublicationForm) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPublicationFormSurrogate.fromModel(value))
  }
}
