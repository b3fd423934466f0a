/*
 * Converts ExampleScenario.Instance.Version through its surrogate, and the surrogate's generated
 * serializer handles encoding and decoding in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioInstanceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceVersionSerializer : KSerializer<ExampleScenario.Instance.Version> {
  /**
   * The lazy delegate defers fetching the surrogate's serializer until a method or the descriptor
   * first needs it.
   */
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceVersionSurrogate> by lazy { ExampleScenarioInstanceVersionSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's element layout and renames it "Version".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.Version = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.Version) {
    // Encoding mirrors decoding: fromModel builds the surrogate, and the surrogate serializer
    // writes it.
    surrogateSerializer.serialize(encoder, ExampleScenarioInstanceVersionSurrogate.fromModel(value))
  }
}
