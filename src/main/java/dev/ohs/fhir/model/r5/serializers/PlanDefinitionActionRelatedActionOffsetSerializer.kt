/*
 * Converts PlanDefinition.Action.RelatedAction.Offset to and from its serialized form through
 * PlanDefinitionActionRelatedActionOffsetSurrogate. A model value passes through fromModel before
 * encoding, and a decoded surrogate passes through toModel, with no JSON reshaping at this level.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionRelatedActionOffsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionRelatedActionOffsetSerializer : KSerializer<PlanDefinition.Action.RelatedAction.Offset> {
  /**
   * Initialized on first access and then shared by every call.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionRelatedActionOffsetSurrogate.serializer() }

  /**
   * Exposes the surrogate's fields under the serial name "Offset".
   */
  override val descriptor by lazy { SerialDescriptor("Offset", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.RelatedAction.Offset =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.RelatedAction.Offset) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionRelatedActionOffsetSurrogate.fromModel(value))
  }
}
