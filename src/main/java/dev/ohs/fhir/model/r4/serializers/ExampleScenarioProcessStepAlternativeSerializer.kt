/*
 * Converts ExampleScenario.Process.Step.Alternative to and from
 * ExampleScenarioProcessStepAlternativeSurrogate, letting the surrogate's generated serializer do
 * all reading and writing of fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioProcessStepAlternativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepAlternativeSerializer : KSerializer<ExampleScenario.Process.Step.Alternative> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioProcessStepAlternativeSurrogate> by lazy {
    // Created lazily on first use and shared by descriptor, deserialize and serialize.
    ExampleScenarioProcessStepAlternativeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Alternative", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step.Alternative {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Converts first with fromModel, then writes the surrogate, so the encoder never sees the model
   * class itself.
   */
  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step.Alternative) {
    val surrogate = ExampleScenarioProcessStepAlternativeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
