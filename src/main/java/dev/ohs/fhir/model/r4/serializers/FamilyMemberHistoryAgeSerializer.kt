/*
 * Serializes FamilyMemberHistory.Age by converting it with fromModel to
 * FamilyMemberHistoryAgeSurrogate and handing it to that surrogate's serializer. Decoding reads
 * the surrogate first and then builds the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.surrogates.FamilyMemberHistoryAgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryAgeSerializer : KSerializer<FamilyMemberHistory.Age> {

  internal val surrogateSerializer: KSerializer<FamilyMemberHistoryAgeSurrogate> by lazy { FamilyMemberHistoryAgeSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created only on first access; the structure is the
   * surrogate's, renamed Age.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Age",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Age {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Age) {
    surrogateSerializer.serialize(encoder, FamilyMemberHistoryAgeSurrogate.fromModel(value))
  }
}
