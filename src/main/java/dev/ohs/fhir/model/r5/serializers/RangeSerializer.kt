/*
 * Serializes Range by delegating to the surrogate's serializer, converting with fromModel when
 * writing and with toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.surrogates.RangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RangeSerializer : KSerializer<Range> {
  /**
   * Built once on first access and reused by every call; internal, so visible across the module.
   */
  internal val surrogateSerializer by lazy { RangeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Range", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Range =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Range) {
    surrogateSerializer.serialize(encoder, RangeSurrogate.fromModel(value))
  }
}
