/*
 * Serializes MarketingStatus by converting to and from MarketingStatusSurrogate and delegating the
 * encoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MarketingStatus
import dev.ohs.fhir.model.r4.surrogates.MarketingStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MarketingStatusSerializer : KSerializer<MarketingStatus> {
  /**
   * Created on first access rather than when the object loads.
   */
  internal val surrogateSerializer: KSerializer<MarketingStatusSurrogate> by lazy {
    MarketingStatusSurrogate.serializer()
  }

  /**
   * Renames the surrogate descriptor to MarketingStatus without changing its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MarketingStatus", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MarketingStatus {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MarketingStatus) {
    val surrogate = MarketingStatusSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
