/*
 * Top-level serializer for Citation. It hands all reading and writing to the Citation surrogate's
 * serializer, converting with toModel after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationSerializer : KSerializer<Citation> {
  internal val surrogateSerializer: KSerializer<CitationSurrogate> by lazy { CitationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Citation", surrogateSerializer.descriptor) }

  /**
   * Decodes directly from the decoder, with no JsonObject step in between.
   */
  override fun deserialize(decoder: Decoder): Citation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation) {
    surrogateSerializer.serialize(encoder, CitationSurrogate.fromModel(value))
  }
}
