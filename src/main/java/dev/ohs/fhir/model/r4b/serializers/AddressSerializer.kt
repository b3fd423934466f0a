/*
 * Serializes Address by delegating to the surrogate's serializer, converting with fromModel when
 * encoding and toModel when decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.surrogates.AddressSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressSerializer : KSerializer<Address> {
  /**
   * The lazy delegate defers creating the surrogate serializer until the descriptor or a
   * conversion first needs it.
   */
  internal val surrogateSerializer: KSerializer<AddressSurrogate> by lazy { AddressSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Address", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Address = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Address) {
    surrogateSerializer.serialize(encoder, AddressSurrogate.fromModel(value))
  }
}
