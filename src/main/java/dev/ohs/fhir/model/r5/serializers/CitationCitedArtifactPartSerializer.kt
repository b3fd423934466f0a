/*
 * Reads and writes Citation.CitedArtifact.Part by delegating the wire format to
 * CitationCitedArtifactPartSurrogate's generated serializer, converting with toModel after
 * decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactPartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactPartSerializer : KSerializer<Citation.CitedArtifact.Part> {
  /**
   * Lazy, so the surrogate serializer is only created when one of the members below first needs
   * it.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactPartSurrogate.serializer() }

  /**
   * Same elements as the surrogate, serial name "Part".
   */
  override val descriptor by lazy { SerialDescriptor("Part", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Part =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Part) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactPartSurrogate.fromModel(value))
  }
}
