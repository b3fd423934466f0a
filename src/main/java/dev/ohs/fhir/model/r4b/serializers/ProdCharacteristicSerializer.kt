/*
 * Serializes ProdCharacteristic by handing the work to ProdCharacteristicSurrogate's serializer.
 * toModel runs after decoding and fromModel runs before encoding. Any format the surrogate
 * serializer supports is accepted.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ProdCharacteristic
import dev.ohs.fhir.model.r4b.surrogates.ProdCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProdCharacteristicSerializer : KSerializer<ProdCharacteristic> {
  internal val surrogateSerializer: KSerializer<ProdCharacteristicSurrogate> by lazy { ProdCharacteristicSurrogate.serializer() }

  /**
   * The descriptor wraps the surrogate's descriptor with the serial name "ProdCharacteristic".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProdCharacteristic", surrogateSerializer.descriptor) }

  /**
   * Decode or conversion failures propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): ProdCharacteristic = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ProdCharacteristic) {
    surrogateSerializer.serialize(encoder, ProdCharacteristicSurrogate.fromModel(value))
  }
}
