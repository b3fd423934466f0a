/*
 * Serializes CapabilityStatement.Messaging by converting it with
 * CapabilityStatementMessagingSurrogate.fromModel and writing the surrogate. Reading reverses this
 * through the surrogate serializer and toModel. No key filtering or reshaping happens in either
 * direction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementMessagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSerializer : KSerializer<CapabilityStatement.Messaging> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingSurrogate> by lazy {
    CapabilityStatementMessagingSurrogate.serializer()
  }

  /**
   * The serial name "Messaging" replaces the surrogate's name, and the element list is carried
   * over.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Messaging", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging) {
    val surrogate = CapabilityStatementMessagingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
