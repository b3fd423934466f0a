/*
 * Serializes SupplyRequest.Occurrence through a surrogate, converting with fromModel before
 * writing and toModel after reading; any format is accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SupplyRequest
import dev.ohs.fhir.model.r5.surrogates.SupplyRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyRequestOccurrenceSerializer : KSerializer<SupplyRequest.Occurrence> {
  internal val surrogateSerializer by lazy { SupplyRequestOccurrenceSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name "Occurrence", created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SupplyRequest.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encodes the converted surrogate directly, without any JSON reshaping.
   */
  override fun serialize(encoder: Encoder, value: SupplyRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, SupplyRequestOccurrenceSurrogate.fromModel(value))
  }
}
