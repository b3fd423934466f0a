/*
 * Encodes and decodes Citation.CitedArtifact.Title via its surrogate with no JSON-specific
 * handling, so it works with any Encoder or Decoder the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactTitleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactTitleSerializer : KSerializer<Citation.CitedArtifact.Title> {
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactTitleSurrogate> by lazy { CitationCitedArtifactTitleSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Title", surrogateSerializer.descriptor) }

  /**
   * Any decoding error comes from the surrogate serializer before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Title = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Title) {
    // fromModel must run first because the surrogate serializer accepts only the surrogate type.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactTitleSurrogate.fromModel(value))
  }
}
