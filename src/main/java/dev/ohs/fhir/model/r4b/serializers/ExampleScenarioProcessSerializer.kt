/*
 * Converts ExampleScenario.Process to and from any kotlinx.serialization format through
 * ExampleScenarioProcessSurrogate. Writing maps the model with fromModel and hands it to the
 * surrogate's serializer; reading reverses that with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioProcessSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessSerializer : KSerializer<ExampleScenario.Process> {
  /**
   * Created lazily on first use, so loading this object does not build the surrogate's serializer.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioProcessSurrogate.serializer() }
  override val descriptor by lazy {
    // The descriptor keeps the surrogate's structure but reports the serial name "Process".
    SerialDescriptor(serialName = "Process", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Process) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessSurrogate.fromModel(value))
  }
}
