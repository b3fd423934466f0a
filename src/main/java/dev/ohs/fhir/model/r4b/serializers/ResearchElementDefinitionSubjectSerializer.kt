/*
 * Serializes ResearchElementDefinition.Subject by mapping it to and from its surrogate and leaving
 * all the field work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ResearchElementDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionSubjectSerializer : KSerializer<ResearchElementDefinition.Subject> {
  /**
   * Built lazily on first use. Nothing here depends on JSON, so any kotlinx format can drive it.
   */
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionSubjectSurrogate> by lazy { ResearchElementDefinitionSubjectSurrogate.serializer() }

  /**
   * Same structure as the surrogate, renamed "Subject".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate first, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Subject) {
    surrogateSerializer.serialize(encoder, ResearchElementDefinitionSubjectSurrogate.fromModel(value))
  }
}
