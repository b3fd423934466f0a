/*
 * Serializes PlanDefinition.Action.Subject through PlanDefinitionActionSubjectSurrogate,
 * converting with fromModel on write and toModel on read and leaving format details to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionActionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionSubjectSerializer : KSerializer<PlanDefinition.Action.Subject> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionSubjectSurrogate> by lazy { PlanDefinitionActionSubjectSurrogate.serializer() }

  /**
   * Serial name "Subject" over the surrogate's elements, computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Subject = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * There is no JSON check here, unlike in PlanDefinitionActionSerializer.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Subject) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionSubjectSurrogate.fromModel(value))
  }
}
