/*
 * Serializes ExampleScenario.Process by delegating to ExampleScenarioProcessSurrogate's generated
 * serializer and converting between surrogate and model on each side.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioProcessSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessSerializer : KSerializer<ExampleScenario.Process> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioProcessSurrogate> by lazy {
    ExampleScenarioProcessSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Renames the surrogate descriptor to "Process"; the elements and kind come from the
    // surrogate.
    SerialDescriptor("Process", surrogateSerializer.descriptor)
  }

  /**
   * The decoded surrogate lives only long enough for toModel to build the returned model.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Process {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Process) {
    val surrogate = ExampleScenarioProcessSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
