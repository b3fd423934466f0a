/*
 * Serializes ExampleScenario.Actor by converting it to ExampleScenarioActorSurrogate with
 * fromModel. It rebuilds the actor with toModel after decoding, and works with any kotlinx format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioActorSerializer : KSerializer<ExampleScenario.Actor> {
  internal val surrogateSerializer by lazy { ExampleScenarioActorSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the name "Actor".
   */
  override val descriptor by lazy { SerialDescriptor("Actor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Actor =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Actor) {
    surrogateSerializer.serialize(encoder, ExampleScenarioActorSurrogate.fromModel(value))
  }
}
