/*
 * Serializes CapabilityStatement.Messaging by converting to and from
 * CapabilityStatementMessagingSurrogate around the surrogate serializer. It adds no format check,
 * so it works with whatever the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementMessagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSerializer : KSerializer<CapabilityStatement.Messaging> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingSurrogate> by lazy { CapabilityStatementMessagingSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created the first time the descriptor or either method
   * needs it. The layout is renamed "Messaging".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Messaging", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingSurrogate.fromModel(value))
  }
}
