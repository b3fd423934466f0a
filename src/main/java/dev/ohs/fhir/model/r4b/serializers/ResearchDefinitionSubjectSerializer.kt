package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchDefinition
import dev.ohs.fhir.model.r4b.surrogates.ResearchDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes ResearchDefinition.Subject through ResearchDefinitionSubjectSurrogate. fromModel
 * prepares the surrogate for writing, and toModel turns a decoded surrogate back into the model.
 * It places no restriction on the format.
 */
object ResearchDefinitionSubjectSerializer : KSerializer<ResearchDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<ResearchDefinitionSubjectSurrogate> by lazy { ResearchDefinitionSubjectSurrogate.serializer() }

  /**
   * Named "Subject" and built on first use from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchDefinition.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchDefinition.Subject) {
    surrogateSerializer.serialize(encoder, ResearchDefinitionSubjectSurrogate.fromModel(value))
  }
}
