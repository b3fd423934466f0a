/*
 * Converts CapabilityStatement.Messaging.Endpoint to and from serialized form by handing the work
 * to its surrogate's generated serializer. The surrogate's toModel and fromModel map between the
 * two shapes in each direction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementMessagingEndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingEndpointSerializer : KSerializer<CapabilityStatement.Messaging.Endpoint> {
  /**
   * Built on first access, so the surrogate's generated serializer is looked up only once a value
   * is encoded, decoded or described.
   */
  internal val surrogateSerializer by lazy { CapabilityStatementMessagingEndpointSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.Endpoint =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.Endpoint) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingEndpointSurrogate.fromModel(value))
  }
}
