/*
 * Maps MarketingStatus to MarketingStatusSurrogate for writing and back for reading, with the
 * surrogate's generated serializer doing all field-level work in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MarketingStatus
import dev.ohs.fhir.model.r4b.surrogates.MarketingStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MarketingStatusSerializer : KSerializer<MarketingStatus> {
  internal val surrogateSerializer: KSerializer<MarketingStatusSurrogate> by lazy { MarketingStatusSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MarketingStatus", surrogateSerializer.descriptor) }

  /**
   * This has no JSON-specific handling, so the decoder's format reads the surrogate's fields
   * directly before toModel runs.
   */
  override fun deserialize(decoder: Decoder): MarketingStatus = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MarketingStatus) {
    surrogateSerializer.serialize(encoder, MarketingStatusSurrogate.fromModel(value))
  }
}
