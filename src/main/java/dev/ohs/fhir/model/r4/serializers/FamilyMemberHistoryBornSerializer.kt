/*
 * Serializes FamilyMemberHistory.Born by converting it with fromModel to
 * FamilyMemberHistoryBornSurrogate and handing it to that surrogate's serializer. Decoding reads
 * the surrogate first and then builds the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.surrogates.FamilyMemberHistoryBornSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryBornSerializer : KSerializer<FamilyMemberHistory.Born> {

  internal val surrogateSerializer: KSerializer<FamilyMemberHistoryBornSurrogate> by lazy { FamilyMemberHistoryBornSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created only on first access; the structure is the
   * surrogate's, renamed Born.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Born",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Born {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Born) {
    surrogateSerializer.serialize(encoder, FamilyMemberHistoryBornSurrogate.fromModel(value))
  }
}
