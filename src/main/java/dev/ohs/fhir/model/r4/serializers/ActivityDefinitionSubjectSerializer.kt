/*
 * Serializes ActivityDefinition.Subject by mapping it to ActivityDefinitionSubjectSurrogate and
 * handing the work to that surrogate's serializer(), so it works with any format and not only
 * JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.surrogates.ActivityDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionSubjectSerializer : KSerializer<ActivityDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<ActivityDefinitionSubjectSurrogate> by lazy {
    ActivityDefinitionSubjectSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's descriptor under the serial name Subject.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Subject {
    // The decoder goes straight to the surrogate serializer, and toModel then builds the Subject.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Subject) {
    val surrogate = ActivityDefinitionSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
