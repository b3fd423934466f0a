/*
 * Serializes ActivityDefinition.AsNeeded by delegating to the generated serializer of
 * ActivityDefinitionAsNeededSurrogate, converting with fromModel when writing and with toModel
 * when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.surrogates.ActivityDefinitionAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionAsNeededSerializer : KSerializer<ActivityDefinition.AsNeeded> {
  internal val surrogateSerializer by lazy { ActivityDefinitionAsNeededSurrogate.serializer() }

  /**
   * Named AsNeeded but otherwise the same as the surrogate descriptor; first access also creates
   * the lazy surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("AsNeeded", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.AsNeeded =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActivityDefinition.AsNeeded) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionAsNeededSurrogate.fromModel(value))
  }
}
