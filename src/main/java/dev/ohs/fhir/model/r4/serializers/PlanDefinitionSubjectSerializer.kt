/*
 * Maps PlanDefinition.Subject to PlanDefinitionSubjectSurrogate and back, and hands all reading
 * and writing to the surrogate's generated serializer. It adds no format check, key removal or
 * flattening, so it works with whatever format that serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionSubjectSerializer : KSerializer<PlanDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionSubjectSurrogate> by lazy {
    PlanDefinitionSubjectSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout under the serial name "Subject".
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PlanDefinition.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PlanDefinition.Subject) {
    val surrogate = PlanDefinitionSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
