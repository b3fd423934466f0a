/*
 * Serializes FamilyMemberHistory.Deceased by converting it with fromModel to
 * FamilyMemberHistoryDeceasedSurrogate and handing it to that surrogate's serializer. Decoding
 * reads the surrogate first and then builds the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.surrogates.FamilyMemberHistoryDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryDeceasedSerializer : KSerializer<FamilyMemberHistory.Deceased> {

  internal val surrogateSerializer: KSerializer<FamilyMemberHistoryDeceasedSurrogate> by lazy { FamilyMemberHistoryDeceasedSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is created only on first access; the structure is the
   * surrogate's, renamed Deceased.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Deceased",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Deceased {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Deceased) {
    surrogateSerializer.serialize(encoder, FamilyMemberHistoryDeceasedSurrogate.fromModel(value))
  }
}
