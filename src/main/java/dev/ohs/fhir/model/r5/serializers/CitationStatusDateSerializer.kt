package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationStatusDateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps Citation.StatusDate to and from any format through CitationStatusDateSurrogate, decoding a
 * surrogate before toModel and calling fromModel before encoding.
 */
object CitationStatusDateSerializer : KSerializer<Citation.StatusDate> {
  /**
   * Lazily built and reused by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { CitationStatusDateSurrogate.serializer() }

  /**
   * Surrogate elements under the serial name "StatusDate".
   */
  override val descriptor by lazy { SerialDescriptor("StatusDate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.StatusDate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.StatusDate) {
    surrogateSerializer.serialize(encoder, CitationStatusDateSurrogate.fromModel(value))
  }
}
