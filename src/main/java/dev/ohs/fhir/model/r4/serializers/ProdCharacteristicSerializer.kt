/*
 * Serializes ProdCharacteristic through ProdCharacteristicSurrogate, converting with fromModel
 * before writing and toModel after reading. The surrogate's generated serializer works directly
 * against the given encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ProdCharacteristic
import dev.ohs.fhir.model.r4.surrogates.ProdCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProdCharacteristicSerializer : KSerializer<ProdCharacteristic> {
  internal val surrogateSerializer: KSerializer<ProdCharacteristicSurrogate> by lazy {
    ProdCharacteristicSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's elements and uses "ProdCharacteristic" as the serial name.
    SerialDescriptor("ProdCharacteristic", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ProdCharacteristic {
    val surrogate = surrogateSerializer.deserialize(decoder)
    // toModel runs only after the whole surrogate has been read.
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ProdCharacteristic) {
    val surrogate = ProdCharacteristicSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
