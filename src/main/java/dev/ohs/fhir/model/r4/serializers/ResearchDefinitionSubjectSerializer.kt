/*
 * Converts ResearchDefinition.Subject to ResearchDefinitionSubjectSurrogate and back, and leaves
 * encoding and decoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchDefinition
import dev.ohs.fhir.model.r4.surrogates.ResearchDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchDefinitionSubjectSerializer : KSerializer<ResearchDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<ResearchDefinitionSubjectSurrogate> by lazy {
    ResearchDefinitionSubjectSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses "Subject" as the serial name over the surrogate's structure.
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  /**
   * This type does no reshaping itself; the flattening of the "subject" key belongs to
   * ResearchDefinitionSerializer, and the decoder here is used as given.
   */
  override fun deserialize(decoder: Decoder): ResearchDefinition.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchDefinition.Subject) {
    val surrogate = ResearchDefinitionSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
