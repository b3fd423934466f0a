/*
 * Reads and writes PlanDefinition.Action.Definition via PlanDefinitionActionDefinitionSurrogate.
 * Encoding maps the model with fromModel and delegates, and decoding delegates and maps back with
 * toModel, so the serialized shape comes from the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionDefinitionSerializer : KSerializer<PlanDefinition.Action.Definition> {
  /**
   * Lazily initialized and reused for every call.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionDefinitionSurrogate.serializer() }

  /**
   * Reports the surrogate's layout as "Definition".
   */
  override val descriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Definition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Definition) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionDefinitionSurrogate.fromModel(value))
  }
}
