/*
 * Reads and writes CapabilityStatement.Messaging.Endpoint through
 * CapabilityStatementMessagingEndpointSurrogate. The surrogate serializer handles every field, and
 * this object only calls fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementMessagingEndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingEndpointSerializer : KSerializer<CapabilityStatement.Messaging.Endpoint> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingEndpointSurrogate> by lazy { CapabilityStatementMessagingEndpointSurrogate.serializer() }

  /**
   * The serial name is "Endpoint", the nested class's simple name, with no enclosing type names.
   * The layout comes from the surrogate, built lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.Endpoint = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.Endpoint) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingEndpointSurrogate.fromModel(value))
  }
}
