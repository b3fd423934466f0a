/*
 * Converts Condition.Stage through ConditionStageSurrogate. This object keeps no state beyond the
 * lazily created surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.surrogates.ConditionStageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionStageSerializer : KSerializer<Condition.Stage> {
  internal val surrogateSerializer: KSerializer<ConditionStageSurrogate> by lazy {
    ConditionStageSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element structure but reports the serial name "Stage", so the
   * descriptor names the model type while the surrogate defines the fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Stage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Condition.Stage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Condition.Stage) {
    val surrogate = ConditionStageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
