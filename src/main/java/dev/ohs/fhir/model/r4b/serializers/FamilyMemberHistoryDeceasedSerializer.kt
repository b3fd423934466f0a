/*
 * Serializes FamilyMemberHistory.Deceased through its surrogate: the surrogate's generated
 * serializer does the encoding and decoding, with fromModel before writing and toModel after
 * reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.surrogates.FamilyMemberHistoryDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FamilyMemberHistoryDeceasedSerializer : KSerializer<FamilyMemberHistory.Deceased> {

  internal val surrogateSerializer by lazy { FamilyMemberHistoryDeceasedSurrogate.serializer() }

  /**
   * Shares the elements of the surrogate's descriptor but reports the serial name Deceased in
   * place of the surrogate's own name.
   */
  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Deceased",
      original = surrogateSerializer.descriptor)
  }
  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Deceased = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Deceased) = surrogateSerializer.serialize(encoder, FamilyMemberHistoryDeceasedSurrogate.fromModel(value))
}
