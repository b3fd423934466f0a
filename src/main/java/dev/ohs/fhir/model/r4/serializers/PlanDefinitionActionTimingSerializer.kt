/*
 * Serializes PlanDefinition.Action.Timing by delegating to a generated surrogate. Decoding yields
 * a surrogate that toModel converts; encoding builds one with fromModel and writes it with the
 * same serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionTimingSerializer : KSerializer<PlanDefinition.Action.Timing> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionTimingSurrogate> by lazy {
    PlanDefinitionActionTimingSurrogate.serializer()
  }

  /**
   * Descriptor named "Timing" that copies the surrogate's structure and is created on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  /**
   * Reads through the surrogate serializer with no JSON-only check, so any supported format works.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Timing) {
    val surrogate = PlanDefinitionActionTimingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
