/*
 * Serializes Process.Step.Alternative by delegating to
 * ExampleScenarioProcessStepAlternativeSurrogate. The model is converted with fromModel before
 * writing and rebuilt with toModel after reading, so the format only ever sees the surrogate's
 * shape.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario.Process
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioProcessStepAlternativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepAlternativeSerializer : KSerializer<Process.Step.Alternative> {
  /**
   * Lazy, so the surrogate's serializer is only built when this serializer is first used.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepAlternativeSurrogate.serializer() }
  override val descriptor by lazy {
    // Reuses the surrogate's element layout under the serial name "Alternative".
    SerialDescriptor(serialName = "Alternative", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Process.Step.Alternative {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Process.Step.Alternative) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepAlternativeSurrogate.fromModel(value))
  }
}
