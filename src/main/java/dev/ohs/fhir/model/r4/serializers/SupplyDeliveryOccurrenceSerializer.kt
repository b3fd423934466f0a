/*
 * Converts SupplyDelivery.Occurrence to its surrogate and back, and the surrogate's generated
 * serializer does the encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SupplyDelivery
import dev.ohs.fhir.model.r4.surrogates.SupplyDeliveryOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliveryOccurrenceSerializer : KSerializer<SupplyDelivery.Occurrence> {
  internal val surrogateSerializer: KSerializer<SupplyDeliveryOccurrenceSurrogate> by lazy {
    SupplyDeliveryOccurrenceSurrogate.serializer()
  }

  /**
   * "Occurrence" names the descriptor, whose elements are the surrogate's, and it is built lazily
   * like surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SupplyDelivery.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so a failing conversion throws before anything is sent to the encoder.
   */
  override fun serialize(encoder: Encoder, value: SupplyDelivery.Occurrence) {
    val surrogate = SupplyDeliveryOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
