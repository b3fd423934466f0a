/*
 * Serializes ActivityDefinition.Timing through a surrogate, using fromModel on the way out and
 * toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.surrogates.ActivityDefinitionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionTimingSerializer : KSerializer<ActivityDefinition.Timing> {
  internal val surrogateSerializer: KSerializer<ActivityDefinitionTimingSurrogate> by lazy { ActivityDefinitionTimingSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name Timing.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Timing) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionTimingSurrogate.fromModel(value))
  }
}
