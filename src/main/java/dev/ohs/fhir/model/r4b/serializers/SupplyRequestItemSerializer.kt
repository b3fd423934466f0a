/*
 * Converts SupplyRequest.Item to and from SupplyRequestItemSurrogate around the surrogate's
 * generated serializer, adding no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.surrogates.SupplyRequestItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyRequestItemSerializer : KSerializer<SupplyRequest.Item> {
  internal val surrogateSerializer: KSerializer<SupplyRequestItemSurrogate> by lazy { SupplyRequestItemSurrogate.serializer() }

  /**
   * The serial name is Item and the elements are the surrogate's. It is lazy so that it waits for
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SupplyRequest.Item = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: SupplyRequest.Item) {
    surrogateSerializer.serialize(encoder, SupplyRequestItemSurrogate.fromModel(value))
  }
}
