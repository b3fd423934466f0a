/*
 * Reads and writes ServiceRequest.Occurrence via ServiceRequestOccurrenceSurrogate. The generated
 * surrogate serializer does the format work, and this object maps model to surrogate with
 * fromModel and back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.surrogates.ServiceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestOccurrenceSerializer : KSerializer<ServiceRequest.Occurrence> {
  /**
   * Built lazily on first use.
   */
  internal val surrogateSerializer by lazy { ServiceRequestOccurrenceSurrogate.serializer() }

  /**
   * Reuses the surrogate descriptor under the serial name "Occurrence".
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ServiceRequest.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, ServiceRequestOccurrenceSurrogate.fromModel(value))
  }
}
