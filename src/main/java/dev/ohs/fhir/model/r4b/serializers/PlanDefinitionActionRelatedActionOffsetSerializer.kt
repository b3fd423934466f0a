/*
 * Serializes PlanDefinition.Action.RelatedAction.Offset through
 * PlanDefinitionActionRelatedActionOffsetSurrogate, converting with fromModel and toModel around
 * the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionActionRelatedActionOffsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionRelatedActionOffsetSerializer : KSerializer<PlanDefinition.Action.RelatedAction.Offset> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionRelatedActionOffsetSurrogate> by lazy { PlanDefinitionActionRelatedActionOffsetSurrogate.serializer() }

  /**
   * Named "Offset", the same word that PlanDefinitionActionRelatedActionSerializer lists in
   * lowercase as a property for its JSON transformer calls.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Offset", surrogateSerializer.descriptor) }

  /**
   * Unlike PlanDefinitionActionRelatedActionSerializer, this accepts any decoder, not only a
   * JsonDecoder.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.RelatedAction.Offset = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.RelatedAction.Offset) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionRelatedActionOffsetSurrogate.fromModel(value))
  }
}
