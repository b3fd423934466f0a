/*
 * Converts PlanDefinition.Action.Subject to and from a generated surrogate. The surrogate
 * serializer does all the reading and writing, with toModel and fromModel bridging the types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionSubjectSerializer : KSerializer<PlanDefinition.Action.Subject> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionSubjectSurrogate> by lazy {
    PlanDefinitionActionSubjectSurrogate.serializer()
  }

  /**
   * Serial name "Subject" over the surrogate's layout; built lazily together with
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes the surrogate unchanged; the "subject" flatten step runs in
   * PlanDefinitionActionSerializer.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Subject) {
    val surrogate = PlanDefinitionActionSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
