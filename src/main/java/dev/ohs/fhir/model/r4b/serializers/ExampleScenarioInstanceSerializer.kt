/*
 * Maps ExampleScenario.Instance onto its surrogate and delegates every read and write to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceSerializer : KSerializer<ExampleScenario.Instance> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioInstanceSurrogate> by lazy { ExampleScenarioInstanceSurrogate.serializer() }

  /**
   * The serial name "Instance" is reported, and the element list comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  /**
   * This type has no JSON-only requirement, so any decoder reaches the surrogate serializer
   * unchanged.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Instance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance) {
    surrogateSerializer.serialize(encoder, ExampleScenarioInstanceSurrogate.fromModel(value))
  }
}
