/*
 * Bridges ExampleScenario.Instance and ExampleScenarioInstanceSurrogate for kotlinx.serialization.
 * The object holds no state beyond the lazily created surrogate serializer and descriptor.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceSerializer : KSerializer<ExampleScenario.Instance> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceSurrogate> by lazy {
    ExampleScenarioInstanceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Instance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario.Instance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Builds the surrogate with fromModel before anything is written, then hands it to the generated
   * serializer, which produces the output for the encoder's format.
   */
  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance) {
    val surrogate = ExampleScenarioInstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
