/*
 * Serializes ExampleScenario.Process.Step.Operation through
 * ExampleScenarioProcessStepOperationSurrogate. It either decodes a surrogate and calls toModel,
 * or calls fromModel and encodes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioProcessStepOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepOperationSerializer : KSerializer<ExampleScenario.Process.Step.Operation> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioProcessStepOperationSurrogate> by lazy {
    ExampleScenarioProcessStepOperationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Exposes the surrogate's elements under the name "Operation"; it is built lazily because it
    // reads surrogateSerializer.
    SerialDescriptor("Operation", surrogateSerializer.descriptor)
  }

  /**
   * Works with any decoder the generated surrogate serializer supports; there is no JSON-only path
   * here.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step.Operation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step.Operation) {
    val surrogate = ExampleScenarioProcessStepOperationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
