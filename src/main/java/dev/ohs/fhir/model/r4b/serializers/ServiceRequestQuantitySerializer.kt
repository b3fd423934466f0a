/*
 * Serializes ServiceRequest.Quantity by way of ServiceRequestQuantitySurrogate, with the generated
 * surrogate serializer doing all the format work in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ServiceRequest
import dev.ohs.fhir.model.r4b.surrogates.ServiceRequestQuantitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestQuantitySerializer : KSerializer<ServiceRequest.Quantity> {
  /**
   * Resolved on first use.
   */
  internal val surrogateSerializer: KSerializer<ServiceRequestQuantitySurrogate> by lazy { ServiceRequestQuantitySurrogate.serializer() }

  /**
   * The descriptor is named "Quantity" and uses the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Quantity", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the whole surrogate has been decoded.
   */
  override fun deserialize(decoder: Decoder): ServiceRequest.Quantity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.Quantity) {
    surrogateSerializer.serialize(encoder, ServiceRequestQuantitySurrogate.fromModel(value))
  }
}
