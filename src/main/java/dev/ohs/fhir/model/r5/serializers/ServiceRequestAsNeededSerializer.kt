/*
 * Converts ServiceRequest.AsNeeded to and from the format through ServiceRequestAsNeededSurrogate.
 * fromModel feeds the surrogate serializer on write, and toModel turns its output back into the
 * model on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.surrogates.ServiceRequestAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestAsNeededSerializer : KSerializer<ServiceRequest.AsNeeded> {
  /**
   * Obtained lazily on first access.
   */
  internal val surrogateSerializer by lazy { ServiceRequestAsNeededSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name "AsNeeded".
   */
  override val descriptor by lazy { SerialDescriptor("AsNeeded", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ServiceRequest.AsNeeded =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.AsNeeded) {
    surrogateSerializer.serialize(encoder, ServiceRequestAsNeededSurrogate.fromModel(value))
  }
}
