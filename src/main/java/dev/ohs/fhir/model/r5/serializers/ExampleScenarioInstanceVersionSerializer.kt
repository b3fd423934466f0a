/*
 * Encodes and decodes ExampleScenario.Instance.Version by way of
 * ExampleScenarioInstanceVersionSurrogate, handing the same encoder or decoder straight to the
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioInstanceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceVersionSerializer : KSerializer<ExampleScenario.Instance.Version> {
  internal val surrogateSerializer by lazy { ExampleScenarioInstanceVersionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific step here, so this works with any format the surrogate serializer
   * supports; the model comes from toModel on the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.Version =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.Version) {
    surrogateSerializer.serialize(encoder, ExampleScenarioInstanceVersionSurrogate.fromModel(value))
  }
}
