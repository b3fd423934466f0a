/*
 * Serializes the nested FamilyMemberHistory.Condition.Onset type by converting it with fromModel
 * to FamilyMemberHistoryConditionOnsetSurrogate and handing it to that surrogate's serializer.
 * Decoding reads the surrogate first and then builds the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.surrogates.FamilyMemberHistoryConditionOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryConditionOnsetSerializer : KSerializer<FamilyMemberHistory.Condition.Onset> {

  internal val surrogateSerializer: KSerializer<FamilyMemberHistoryConditionOnsetSurrogate> by lazy { FamilyMemberHistoryConditionOnsetSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created only on first access; the structure is the
   * surrogate's, renamed Onset.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Onset",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Condition.Onset {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Condition.Onset) {
    surrogateSerializer.serialize(encoder, FamilyMemberHistoryConditionOnsetSurrogate.fromModel(value))
  }
}
