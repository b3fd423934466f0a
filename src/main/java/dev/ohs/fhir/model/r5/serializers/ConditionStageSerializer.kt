/*
 * Delegates Condition.Stage serialization to its surrogate, with toModel on the way in and
 * fromModel on the way out.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.surrogates.ConditionStageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionStageSerializer : KSerializer<Condition.Stage> {
  /**
   * Resolved lazily and shared by the descriptor and both methods.
   */
  internal val surrogateSerializer by lazy { ConditionStageSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's, renamed "Stage", so element names and their order come from
   * the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Stage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Condition.Stage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Condition.Stage) {
    surrogateSerializer.serialize(encoder, ConditionStageSurrogate.fromModel(value))
  }
}
