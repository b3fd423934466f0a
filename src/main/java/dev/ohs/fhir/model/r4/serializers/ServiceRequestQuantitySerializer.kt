/*
 * Converts ServiceRequest.Quantity values to and from any format by mapping them onto
 * ServiceRequestQuantitySurrogate, whose generated serializer does the actual reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.surrogates.ServiceRequestQuantitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestQuantitySerializer : KSerializer<ServiceRequest.Quantity> {
  /**
   * Created on first access and then reused, so the descriptor and both directions share the same
   * surrogate serializer instance.
   */
  internal val surrogateSerializer: KSerializer<ServiceRequestQuantitySurrogate> by lazy {
    ServiceRequestQuantitySurrogate.serializer()
  }

  /**
   * Same structure as the surrogate's descriptor, reported under the serial name Quantity.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Quantity", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ServiceRequest.Quantity {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ServiceRequest.Quantity) {
    val surrogate = ServiceRequestQuantitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
