/*
 * Reads and writes CapabilityStatement.Messaging through its surrogate. Decoding yields a
 * surrogate that toModel turns into the model, and encoding first builds a surrogate with
 * fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementMessagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSerializer : KSerializer<CapabilityStatement.Messaging> {
  internal val surrogateSerializer by lazy { CapabilityStatementMessagingSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Messaging", so the reported shape
   * matches what the surrogate serializer emits.
   */
  override val descriptor by lazy { SerialDescriptor("Messaging", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingSurrogate.fromModel(value))
  }
}
