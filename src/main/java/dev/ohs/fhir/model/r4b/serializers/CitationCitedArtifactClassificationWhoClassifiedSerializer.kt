/*
 * Encodes and decodes Citation.CitedArtifact.Classification.WhoClassified through
 * CitationCitedArtifactClassificationWhoClassifiedSurrogate, with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactClassificationWhoClassifiedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactClassificationWhoClassifiedSerializer : KSerializer<Citation.CitedArtifact.Classification.WhoClassified> {
  /**
   * Created on first access. The descriptor reads it, so both come into existence together.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactClassificationWhoClassifiedSurrogate> by lazy { CitationCitedArtifactClassificationWhoClassifiedSurrogate.serializer() }

  /**
   * Reports the name WhoClassified over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("WhoClassified", surrogateSerializer.descriptor) }

  /**
   * No JSON requirement and no key stripping: the surrogate's serializer reads the input as is,
   * and toModel converts the result.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Classification.WhoClassified = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Classification.WhoClassified) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactClassificationWhoClassifiedSurrogate.fromModel(value))
  }
}
