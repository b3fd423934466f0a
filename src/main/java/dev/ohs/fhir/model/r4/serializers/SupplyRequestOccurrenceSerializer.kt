/*
 * Serializes SupplyRequest.Occurrence by converting it to SupplyRequestOccurrenceSurrogate with
 * fromModel and back with toModel. The surrogate's generated serializer reads and writes the
 * actual data in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SupplyRequest
import dev.ohs.fhir.model.r4.surrogates.SupplyRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyRequestOccurrenceSerializer : KSerializer<SupplyRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<SupplyRequestOccurrenceSurrogate> by lazy {
    SupplyRequestOccurrenceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SupplyRequest.Occurrence {
    // The decoder is handed straight to the surrogate serializer, with no JSON-only preprocessing
    // such as resourceType removal or unflattening.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SupplyRequest.Occurrence) {
    val surrogate = SupplyRequestOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
