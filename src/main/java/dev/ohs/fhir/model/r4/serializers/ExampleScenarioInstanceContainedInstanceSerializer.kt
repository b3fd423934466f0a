/*
 * Serializes ExampleScenario.Instance.ContainedInstance by pairing it with
 * ExampleScenarioInstanceContainedInstanceSurrogate. The surrogate's generated serializer reads
 * and writes the fields, and toModel and fromModel do the conversion.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioInstanceContainedInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceContainedInstanceSerializer : KSerializer<ExampleScenario.Instance.ContainedInstance> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceContainedInstanceSurrogate> by lazy {
    // Obtained on first access and then reused by the descriptor and both conversion methods.
    ExampleScenarioInstanceContainedInstanceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Same elements as the surrogate, exposed under the name "ContainedInstance".
    SerialDescriptor("ContainedInstance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.ContainedInstance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.ContainedInstance) {
    val surrogate = ExampleScenarioInstanceContainedInstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
