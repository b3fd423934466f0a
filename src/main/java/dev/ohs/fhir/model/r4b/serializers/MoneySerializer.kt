/*
 * Serializes Money by delegating to MoneySurrogate's serializer, mapping with fromModel on output
 * and toModel on input.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.surrogates.MoneySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MoneySerializer : KSerializer<Money> {
  internal val surrogateSerializer: KSerializer<MoneySurrogate> by lazy { MoneySurrogate.serializer() }

  /**
   * "Money" is the serial name; the structure comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Money", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding or from toModel reach the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): Money = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Money) {
    surrogateSerializer.serialize(encoder, MoneySurrogate.fromModel(value))
  }
}
