/*
 * Converts PlanDefinition.Actor.Option by translating it to PlanDefinitionActorOptionSurrogate and
 * back, leaving the wire form entirely to the surrogate's generated serializer. The decoder and
 * encoder pass straight through, with no JSON requirement.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActorOptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActorOptionSerializer : KSerializer<PlanDefinition.Actor.Option> {
  internal val surrogateSerializer by lazy { PlanDefinitionActorOptionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Option", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Actor.Option =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Actor.Option) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActorOptionSurrogate.fromModel(value))
  }
}
