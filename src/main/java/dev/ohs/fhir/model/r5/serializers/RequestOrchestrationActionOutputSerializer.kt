/*
 * Serializes RequestOrchestration.Action.Output by mapping it to its surrogate for writing and
 * back to the model after reading, with the surrogate's serializer handling the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionOutputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionOutputSerializer : KSerializer<RequestOrchestration.Action.Output> {
  /**
   * Built on first access and reused afterwards; the descriptor reads it, so touching the
   * descriptor creates it too.
   */
  internal val surrogateSerializer by lazy { RequestOrchestrationActionOutputSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Output", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.Output =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.Output) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionOutputSurrogate.fromModel(value))
  }
}
