/*
 * Serializes SupplyDelivery.Occurrence by converting it to a surrogate with fromModel and back
 * with toModel, letting the surrogate's generated serializer handle the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SupplyDelivery
import dev.ohs.fhir.model.r5.surrogates.SupplyDeliveryOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliveryOccurrenceSerializer : KSerializer<SupplyDelivery.Occurrence> {
  internal val surrogateSerializer by lazy { SupplyDeliveryOccurrenceSurrogate.serializer() }

  /**
   * Serial name "Occurrence" over the surrogate's elements; built only when first requested.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder because it makes no JSON cast.
   */
  override fun deserialize(decoder: Decoder): SupplyDelivery.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SupplyDelivery.Occurrence) {
    surrogateSerializer.serialize(encoder, SupplyDeliveryOccurrenceSurrogate.fromModel(value))
  }
}
