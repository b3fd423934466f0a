/*
 * Delegates ConditionDefinition.Observation to ConditionDefinitionObservationSurrogate, applying
 * toModel after decoding and fromModel before encoding; the surrogate's generated serializer
 * handles the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionObservationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionObservationSerializer : KSerializer<ConditionDefinition.Observation> {
  internal val surrogateSerializer by lazy { ConditionDefinitionObservationSurrogate.serializer() }

  /**
   * Serial name Observation over the surrogate's element layout, created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Observation", surrogateSerializer.descriptor) }

  /**
   * Any Decoder works, since no JsonDecoder cast is made.
   */
  override fun deserialize(decoder: Decoder): ConditionDefinition.Observation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConditionDefinition.Observation) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionObservationSurrogate.fromModel(value))
  }
}
