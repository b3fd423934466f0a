/*
 * Converts PlanDefinition.Subject to and from serialized form by routing every call through
 * PlanDefinitionSubjectSurrogate. Decoding reads a surrogate and calls toModel on it, and encoding
 * builds one with fromModel and writes that. Neither direction checks the format, so any format
 * the surrogate's serializer accepts works here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionSubjectSerializer : KSerializer<PlanDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionSubjectSurrogate> by lazy { PlanDefinitionSubjectSurrogate.serializer() }

  /**
   * The descriptor reuses the surrogate's structure under the serial name "Subject", so formats
   * see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Subject) {
    surrogateSerializer.serialize(encoder, PlanDefinitionSubjectSurrogate.fromModel(value))
  }
}
