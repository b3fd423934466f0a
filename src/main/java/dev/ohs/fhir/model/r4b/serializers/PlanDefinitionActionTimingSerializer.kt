/*
 * Serializes PlanDefinition.Action.Timing via PlanDefinitionActionTimingSurrogate: writing
 * converts with fromModel and encodes, and reading decodes and converts with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionActionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionTimingSerializer : KSerializer<PlanDefinition.Action.Timing> {
  /**
   * Internal and lazily built, so the generated surrogate serializer is only created once
   * something serializes a Timing or reads descriptor.
   */
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionTimingSurrogate> by lazy { PlanDefinitionActionTimingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  /**
   * Works for any decoder format.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Timing) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionTimingSurrogate.fromModel(value))
  }
}
