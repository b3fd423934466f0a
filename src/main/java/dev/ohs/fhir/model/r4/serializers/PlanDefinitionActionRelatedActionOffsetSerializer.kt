/*
 * Serializes PlanDefinition.Action.RelatedAction.Offset by delegating to a generated surrogate.
 * Decoding produces a surrogate that toModel converts; encoding goes through fromModel and the
 * same surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionRelatedActionOffsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionRelatedActionOffsetSerializer : KSerializer<PlanDefinition.Action.RelatedAction.Offset> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionRelatedActionOffsetSurrogate> by lazy {
    PlanDefinitionActionRelatedActionOffsetSurrogate.serializer()
  }

  /**
   * Descriptor named "Offset" that copies the surrogate's element layout and is built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Offset", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.RelatedAction.Offset {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes the surrogate unchanged; the "offset" reshaping belongs to the RelatedAction
   * serializer's flatten step.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.RelatedAction.Offset) {
    val surrogate = PlanDefinitionActionRelatedActionOffsetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
