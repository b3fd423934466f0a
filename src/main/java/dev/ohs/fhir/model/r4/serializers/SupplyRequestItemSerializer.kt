/*
 * Maps SupplyRequest.Item to SupplyRequestItemSurrogate and back. All encoding is left to the
 * surrogate's generated serializer, so it works with whatever Encoder or Decoder it is given.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SupplyRequest
import dev.ohs.fhir.model.r4.surrogates.SupplyRequestItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyRequestItemSerializer : KSerializer<SupplyRequest.Item> {
  internal val surrogateSerializer: KSerializer<SupplyRequestItemSurrogate> by lazy {
    SupplyRequestItemSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's structure under the serial name Item. It is lazy, so the surrogate
   * serializer is built only when first needed.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SupplyRequest.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SupplyRequest.Item) {
    val surrogate = SupplyRequestItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
