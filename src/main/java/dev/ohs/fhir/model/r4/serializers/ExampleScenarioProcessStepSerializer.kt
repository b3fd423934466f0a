/*
 * Handles ExampleScenario.Process.Step via ExampleScenarioProcessStepSurrogate. The surrogate's
 * generated serializer defines the written fields, while toModel and fromModel translate to and
 * from the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioProcessStepSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepSerializer : KSerializer<ExampleScenario.Process.Step> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioProcessStepSurrogate> by lazy {
    ExampleScenarioProcessStepSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor is the surrogate's, renamed to "Step".
    SerialDescriptor("Step", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before any output is produced, so if it throws, this call writes nothing.
   */
  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step) {
    val surrogate = ExampleScenarioProcessStepSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
