/*
 * Converts ClaimResponse.Item to and from any kotlinx format through ClaimResponseItemSurrogate.
 * Encoding calls fromModel and decoding calls toModel around the generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemSerializer : KSerializer<ClaimResponse.Item> {
  /**
   * Resolved lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseItemSurrogate> by lazy {
    ClaimResponseItemSurrogate.serializer()
  }

  /**
   * The descriptor is named "Item" and copies the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Converts the model to its surrogate first, because only the surrogate has a generated
   * serializer here.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.Item) {
    val surrogate = ClaimResponseItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
