/*
 * Serializes ServiceRequest.Occurrence by mapping it to its surrogate and delegating to the
 * surrogate's generated serializer; decoding reads the surrogate and converts it back with
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.surrogates.ServiceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestOccurrenceSerializer : KSerializer<ServiceRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<ServiceRequestOccurrenceSurrogate> by lazy {
    ServiceRequestOccurrenceSurrogate.serializer()
  }

  /**
   * Shares the serial name "Occurrence" with RiskAssessmentOccurrenceSerializer's descriptor, so
   * the name alone does not identify the parent type.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ServiceRequest.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ServiceRequest.Occurrence) {
    val surrogate = ServiceRequestOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
