/*
 * Serializes Money by converting it to MoneySurrogate with fromModel and back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.surrogates.MoneySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MoneySerializer : KSerializer<Money> {
  internal val surrogateSerializer by lazy { MoneySurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Money".
   */
  override val descriptor by lazy { SerialDescriptor("Money", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Money =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Money) {
    surrogateSerializer.serialize(encoder, MoneySurrogate.fromModel(value))
  }
}
