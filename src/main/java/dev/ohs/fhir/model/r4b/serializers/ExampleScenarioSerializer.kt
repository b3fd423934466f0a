/*
 * Handles the top-level ExampleScenario model by going through ExampleScenarioSurrogate. On write,
 * fromModel builds the surrogate that gets encoded; on read, the decoded surrogate is turned back
 * into the model with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioSerializer : KSerializer<ExampleScenario> {
  /**
   * Built on first access rather than when the object is initialised.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioSurrogate.serializer() }
  override val descriptor by lazy {
    // Exposes the surrogate's structure under the serial name "ExampleScenario".
    SerialDescriptor(serialName = "ExampleScenario", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario) {
    surrogateSerializer.serialize(encoder, ExampleScenarioSurrogate.fromModel(value))
  }
}
