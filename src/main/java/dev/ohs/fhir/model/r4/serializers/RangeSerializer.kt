/*
 * Serializes Range by way of RangeSurrogate: fromModel runs before encoding and toModel after
 * decoding, and the surrogate's serializer does the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.surrogates.RangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RangeSerializer : KSerializer<Range> {
  internal val surrogateSerializer: KSerializer<RangeSurrogate> by lazy {
    RangeSurrogate.serializer()
  }

  /**
   * Reuses the surrogate descriptor under the serial name "Range", so code that inspects the
   * descriptor sees the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Range", surrogateSerializer.descriptor)
  }

  /**
   * Works with any format, because the decoder is used as given.
   */
  override fun deserialize(decoder: Decoder): Range {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Range) {
    val surrogate = RangeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
