/*
 * Converts FamilyMemberHistory.Born values to and from FamilyMemberHistoryBornSurrogate, and lets
 * the surrogate's generated serializer do the actual encoding; each call rebuilds the other form,
 * so no state is kept between calls.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryBornSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FamilyMemberHistoryBornSerializer : KSerializer<FamilyMemberHistory.Born> {
  internal val surrogateSerializer by lazy { FamilyMemberHistoryBornSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's element layout under the serial name "Born", so formats see the
    // surrogate's fields.
    SerialDescriptor("Born", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Born {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Born) {
    return surrogateSerializer.serialize(encoder, FamilyMemberHistoryBornSurrogate.fromModel(value))
  }
}
