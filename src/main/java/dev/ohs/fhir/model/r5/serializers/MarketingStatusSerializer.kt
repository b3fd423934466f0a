/*
 * Serializes MarketingStatus with MarketingStatusSurrogate as the wire form. fromModel builds the
 * surrogate when writing, and toModel converts it back when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MarketingStatus
import dev.ohs.fhir.model.r5.surrogates.MarketingStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MarketingStatusSerializer : KSerializer<MarketingStatus> {
  /**
   * Resolved once on first access, then shared by descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { MarketingStatusSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("MarketingStatus", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MarketingStatus =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MarketingStatus) {
    surrogateSerializer.serialize(encoder, MarketingStatusSurrogate.fromModel(value))
  }
}
