/*
 * Handles RatioRange by delegating to RatioRangeSurrogate's serializer. fromModel runs before
 * encoding and toModel runs after decoding, with no JSON-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.surrogates.RatioRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatioRangeSerializer : KSerializer<RatioRange> {
  internal val surrogateSerializer: KSerializer<RatioRangeSurrogate> by lazy { RatioRangeSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "RatioRange" and keeps its elements unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RatioRange", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RatioRange = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RatioRange) {
    surrogateSerializer.serialize(encoder, RatioRangeSurrogate.fromModel(value))
  }
}
