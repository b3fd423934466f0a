/*
 * Converts ExampleScenario.Actor to and from ExampleScenarioActorSurrogate, so the surrogate's
 * generated serializer can read and write it in any kotlinx.serialization format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.surrogates.ExampleScenarioActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioActorSerializer : KSerializer<ExampleScenario.Actor> {
  internal val surrogateSerializer: KSerializer<ExampleScenarioActorSurrogate> by lazy {
    ExampleScenarioActorSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Actor", surrogateSerializer.descriptor)
  }

  /**
   * Decodes the surrogate first and converts it afterwards, so failures from malformed input
   * surface from the surrogate serializer before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Actor {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExampleScenario.Actor) {
    val surrogate = ExampleScenarioActorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
