/*
 * Serializes Money by converting it to MoneySurrogate and letting that type's serializer encode
 * it. Decoding runs the surrogate serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.surrogates.MoneySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MoneySerializer : KSerializer<Money> {
  internal val surrogateSerializer: KSerializer<MoneySurrogate> by lazy {
    MoneySurrogate.serializer()
  }

  /**
   * Lazily names the surrogate's element layout Money, so format code sees the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Money", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Money {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Money) {
    val surrogate = MoneySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
