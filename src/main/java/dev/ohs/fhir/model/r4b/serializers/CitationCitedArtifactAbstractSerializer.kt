/*
 * Serializes Citation.CitedArtifact.Abstract by converting it to
 * CitationCitedArtifactAbstractSurrogate and back, with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactAbstractSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactAbstractSerializer : KSerializer<Citation.CitedArtifact.Abstract> {
  /**
   * Obtained lazily, so the surrogate's serializer is looked up only on first use, including first
   * use through descriptor.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactAbstractSurrogate> by lazy { CitationCitedArtifactAbstractSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Abstract", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full before toModel builds the Abstract.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Abstract = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Abstract) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactAbstractSurrogate.fromModel(value))
  }
}
