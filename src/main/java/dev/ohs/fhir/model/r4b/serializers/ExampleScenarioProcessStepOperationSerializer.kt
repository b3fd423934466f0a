/*
 * Maps Process.Step.Operation to ExampleScenarioProcessStepOperationSurrogate for encoding and
 * back for decoding. Both directions go through the surrogate's serializer, so the surrogate's
 * fields decide what is written and read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario.Process
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioProcessStepOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepOperationSerializer : KSerializer<Process.Step.Operation> {
  /**
   * Deferred with lazy until the first descriptor access or call to serialize or deserialize.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepOperationSurrogate.serializer() }
  override val descriptor by lazy {
    // Wraps the surrogate's descriptor so that schema tools see the serial name "Operation".
    SerialDescriptor(serialName = "Operation", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Process.Step.Operation {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Process.Step.Operation) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepOperationSurrogate.fromModel(value))
  }
}
