/*
 * Maps RatioRange to and from a surrogate and lets the surrogate's serializer handle the format,
 * so no field handling happens in this object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.surrogates.RatioRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatioRangeSerializer : KSerializer<RatioRange> {
  internal val surrogateSerializer by lazy { RatioRangeSurrogate.serializer() }

  /**
   * Same field layout as the surrogate, reported under the serial name RatioRange.
   */
  override val descriptor by lazy { SerialDescriptor("RatioRange", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RatioRange =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RatioRange) {
    surrogateSerializer.serialize(encoder, RatioRangeSurrogate.fromModel(value))
  }
}
