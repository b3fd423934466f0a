/*
 * Serializes FamilyMemberHistory.Deceased through FamilyMemberHistoryDeceasedSurrogate with no
 * JSON-specific handling, so it works with any encoder or decoder that the surrogate serializer
 * accepts.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryDeceasedSerializer : KSerializer<FamilyMemberHistory.Deceased> {
  internal val surrogateSerializer by lazy { FamilyMemberHistoryDeceasedSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Deceased", surrogateSerializer.descriptor)
  }

  /**
   * A failure while decoding the surrogate propagates from here before toModel runs; a surrogate
   * that decodes successfully is converted in one step.
   */
  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Deceased {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Deceased) {
    return surrogateSerializer.serialize(
      encoder,
      FamilyMemberHistoryDeceasedSurrogate.fromModel(value),
    )
  }
}
