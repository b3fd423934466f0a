/*
 * Serializes Address by way of AddressSurrogate: fromModel runs before writing and toModel after
 * reading, while the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.surrogates.AddressSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressSerializer : KSerializer<Address> {
  internal val surrogateSerializer by lazy { AddressSurrogate.serializer() }

  /**
   * Reports the serial name Address over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Address", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Address =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Address) {
    surrogateSerializer.serialize(encoder, AddressSurrogate.fromModel(value))
  }
}
