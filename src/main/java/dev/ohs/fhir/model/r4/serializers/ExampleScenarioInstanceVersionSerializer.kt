/*
 * Reads and writes ExampleScenario.Instance.Version through
 * ExampleScenarioInstanceVersionSurrogate; decoding ends in toModel and encoding starts with
 * fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioInstanceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceVersionSerializer : KSerializer<ExampleScenario.Instance.Version> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceVersionSurrogate> by lazy {
    ExampleScenarioInstanceVersionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "Version" replaces the surrogate's own name while its elements are kept;
    // lazy initialization defers creation until surrogateSerializer is first needed.
    SerialDescriptor("Version", surrogateSerializer.descriptor)
  }

  /**
   * Accepts any decoder, with no JSON-specific handling applied here.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.Version {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.Version) {
    val surrogate = ExampleScenarioInstanceVersionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
