/*
 * Converts ServiceRequest.AsNeeded through ServiceRequestAsNeededSurrogate. The generated
 * surrogate serializer does the reading and writing, and toModel and fromModel do the conversion.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.surrogates.ServiceRequestAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestAsNeededSerializer : KSerializer<ServiceRequest.AsNeeded> {
  internal val surrogateSerializer: KSerializer<ServiceRequestAsNeededSurrogate> by lazy {
    ServiceRequestAsNeededSurrogate.serializer()
  }

  /**
   * Built on first request from the surrogate's descriptor, renamed to "AsNeeded".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("AsNeeded", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding the surrogate propagate before toModel runs.
   */
  override fun deserialize(decoder: Decoder): ServiceRequest.AsNeeded {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works with any Encoder; there is no JSON-only check.
   */
  override fun serialize(encoder: Encoder, value: ServiceRequest.AsNeeded) {
    val surrogate = ServiceRequestAsNeededSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
