/*
 * Serializes ServiceRequest.AsNeeded through its surrogate, converting with fromModel on write and
 * toModel on read. The generated surrogate serializer does the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ServiceRequest
import dev.ohs.fhir.model.r4b.surrogates.ServiceRequestAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestAsNeededSerializer : KSerializer<ServiceRequest.AsNeeded> {
  /**
   * Lazily created, so it is resolved only when first needed.
   */
  internal val surrogateSerializer: KSerializer<ServiceRequestAsNeededSurrogate> by lazy { ServiceRequestAsNeededSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name "AsNeeded".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AsNeeded", surrogateSerializer.descriptor) }

  /**
   * Decodes ServiceRequestAsNeededSurrogate, then converts it to the model.
   */
  override fun deserialize(decoder: Decoder): ServiceRequest.AsNeeded = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.AsNeeded) {
    surrogateSerializer.serialize(encoder, ServiceRequestAsNeededSurrogate.fromModel(value))
  }
}
