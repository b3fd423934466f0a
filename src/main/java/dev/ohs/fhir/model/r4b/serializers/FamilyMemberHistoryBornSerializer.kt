/*
 * Reads and writes FamilyMemberHistory.Born through its surrogate type, whose generated serializer
 * handles the encoding; fromModel and toModel carry values between model and surrogate on each
 * call.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.surrogates.FamilyMemberHistoryBornSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FamilyMemberHistoryBornSerializer : KSerializer<FamilyMemberHistory.Born> {

  /**
   * Created lazily on first use, whether that is a serialize or deserialize call or a read of
   * descriptor.
   */
  internal val surrogateSerializer by lazy { FamilyMemberHistoryBornSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Born",
      original = surrogateSerializer.descriptor)
  }
  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Born = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Born) = surrogateSerializer.serialize(encoder, FamilyMemberHistoryBornSurrogate.fromModel(value))
}
