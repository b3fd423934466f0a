/*
 * Encodes and decodes Process.Step in any format by converting to and from
 * ExampleScenarioProcessStepSurrogate. The surrogate's serializer does the format work, and
 * fromModel and toModel do the mapping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario.Process
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioProcessStepSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepSerializer : KSerializer<Process.Step> {
  /**
   * Lazy initialisation delays building the surrogate's serializer until this serializer is first
   * used.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepSurrogate.serializer() }
  override val descriptor by lazy {
    // Same element layout as the surrogate, renamed to "Step".
    SerialDescriptor(serialName = "Step", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Process.Step {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Process.Step) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepSurrogate.fromModel(value))
  }
}
