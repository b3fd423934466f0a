/*
 * Serializes ExampleScenario at the top level by routing through ExampleScenarioSurrogate. It
 * decodes the surrogate and calls toModel, or calls fromModel and encodes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioSerializer : KSerializer<ExampleScenario> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioSurrogate> by lazy {
    // Obtained once, lazily, and reused by every member.
    ExampleScenarioSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's elements under the serial name "ExampleScenario"; it is lazy because it
    // depends on surrogateSerializer.
    SerialDescriptor("ExampleScenario", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExampleScenario {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario) {
    val surrogate = ExampleScenarioSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
