/*
 * Converts ServiceRequest.OrderDetail to and from the format through
 * ServiceRequestOrderDetailSurrogate. Encoding maps the model with fromModel before delegating,
 * and decoding maps the decoded surrogate with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.surrogates.ServiceRequestOrderDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestOrderDetailSerializer : KSerializer<ServiceRequest.OrderDetail> {
  /**
   * Lazy, so it is created on first access.
   */
  internal val surrogateSerializer by lazy { ServiceRequestOrderDetailSurrogate.serializer() }

  /**
   * The surrogate descriptor under the serial name "OrderDetail".
   */
  override val descriptor by lazy { SerialDescriptor("OrderDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ServiceRequest.OrderDetail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.OrderDetail) {
    surrogateSerializer.serialize(encoder, ServiceRequestOrderDetailSurrogate.fromModel(value))
  }
}
