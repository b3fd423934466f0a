/*
 * Serializes ActivityDefinition.Subject by converting it to and from a surrogate and handing that
 * surrogate to the surrogate's own serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.surrogates.ActivityDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionSubjectSerializer : KSerializer<ActivityDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<ActivityDefinitionSubjectSurrogate> by lazy { ActivityDefinitionSubjectSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  /**
   * There is no JSON check or reshaping here, unlike the resource-level serializers, so any
   * decoder is used as given. The decoded surrogate is converted with toModel.
   */
  override fun deserialize(decoder: Decoder): ActivityDefinition.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Subject) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionSubjectSurrogate.fromModel(value))
  }
}
