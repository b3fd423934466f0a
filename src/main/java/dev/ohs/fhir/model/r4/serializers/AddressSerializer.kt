/*
 * Maps Address to AddressSurrogate and back, and leaves all encoding to the surrogate's
 * serializer, which receives the caller's encoder or decoder unchanged.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.surrogates.AddressSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressSerializer : KSerializer<Address> {
  /**
   * This is lazy, so the surrogate serializer is obtained on first use and then reused by both
   * methods and by the descriptor.
   */
  internal val surrogateSerializer: KSerializer<AddressSurrogate> by lazy {
    AddressSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Address", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Address {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Address) {
    val surrogate = AddressSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
