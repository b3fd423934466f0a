/*
 * Bridges ExampleScenario.Actor and its surrogate, with the surrogate's generated serializer
 * performing the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.surrogates.ExampleScenarioActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioActorSerializer : KSerializer<ExampleScenario.Actor> {
  /**
   * The surrogate's serializer is created once, on first access, and reused by both methods.
   */
  internal val surrogateSerializer: KSerializer<ExampleScenarioActorSurrogate> by lazy { ExampleScenarioActorSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Actor", surrogateSerializer.descriptor) }

  /**
   * The decoder is handed to the surrogate serializer unchanged, with no format check.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Actor = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Actor) {
    surrogateSerializer.serialize(encoder, ExampleScenarioActorSurrogate.fromModel(value))
  }
}
