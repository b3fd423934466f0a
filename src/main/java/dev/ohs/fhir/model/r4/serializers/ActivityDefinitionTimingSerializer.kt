/*
 * Serializes ActivityDefinition.Timing through ActivityDefinitionTimingSurrogate. serialize
 * converts with fromModel and encodes the surrogate, and deserialize decodes the surrogate and
 * calls toModel. There is no JSON-specific step, so any encoder or decoder is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.surrogates.ActivityDefinitionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionTimingSerializer : KSerializer<ActivityDefinition.Timing> {
  internal val surrogateSerializer: KSerializer<ActivityDefinitionTimingSurrogate> by lazy {
    ActivityDefinitionTimingSurrogate.serializer()
  }

  /**
   * The descriptor is named Timing and copies its structure from the surrogate descriptor;
   * building it lazily also builds surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Timing) {
    val surrogate = ActivityDefinitionTimingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
