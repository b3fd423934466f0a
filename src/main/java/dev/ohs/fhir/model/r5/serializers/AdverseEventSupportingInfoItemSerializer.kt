/*
 * Converts AdverseEvent.SupportingInfo.Item in any serial format by handing the work to a
 * generated surrogate serializer, with fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventSupportingInfoItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSupportingInfoItemSerializer : KSerializer<AdverseEvent.SupportingInfo.Item> {
  /**
   * Lazy, so the surrogate serializer is built on first use of this object.
   */
  internal val surrogateSerializer by lazy { AdverseEventSupportingInfoItemSurrogate.serializer() }

  /**
   * Serial name is the short "Item"; the element layout is the surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.SupportingInfo.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.SupportingInfo.Item) {
    surrogateSerializer.serialize(encoder, AdverseEventSupportingInfoItemSurrogate.fromModel(value))
  }
}
