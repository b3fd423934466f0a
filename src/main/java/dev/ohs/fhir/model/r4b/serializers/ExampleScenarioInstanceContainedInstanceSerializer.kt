/*
 * Serializes ExampleScenario.Instance.ContainedInstance by converting it to and from a surrogate.
 * The surrogate's generated serializer handles the wire format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioInstanceContainedInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceContainedInstanceSerializer : KSerializer<ExampleScenario.Instance.ContainedInstance> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceContainedInstanceSurrogate> by lazy { ExampleScenarioInstanceContainedInstanceSurrogate.serializer() }

  /**
   * The descriptor wraps the surrogate's descriptor under the name "ContainedInstance".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContainedInstance", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first and only then converted with toModel, so decoding errors
   * surface before any conversion runs.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.ContainedInstance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.ContainedInstance) {
    // The value is converted with fromModel, and the resulting surrogate is what gets encoded.
    surrogateSerializer.serialize(encoder, ExampleScenarioInstanceContainedInstanceSurrogate.fromModel(value))
  }
}
