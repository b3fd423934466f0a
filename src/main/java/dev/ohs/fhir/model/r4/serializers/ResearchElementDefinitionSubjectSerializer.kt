/*
 * Converts ResearchElementDefinition.Subject by delegating to the generated serializer of its
 * surrogate type, with toModel on the way in and fromModel on the way out. No JSON-specific steps
 * are taken, so any Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ResearchElementDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionSubjectSerializer : KSerializer<ResearchElementDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionSubjectSurrogate> by lazy {
    ResearchElementDefinitionSubjectSurrogate.serializer()
  }

  /**
   * Gives the surrogate's structure the serial name "Subject".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Mapping to the surrogate happens first; the surrogate serializer then writes it.
   */
  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Subject) {
    val surrogate = ResearchElementDefinitionSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
