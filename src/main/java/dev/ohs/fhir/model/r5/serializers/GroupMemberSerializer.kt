/*
 * Serializes Group.Member by converting it to GroupMemberSurrogate and encoding that, and by
 * decoding a surrogate and calling toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Group
import dev.ohs.fhir.model.r5.surrogates.GroupMemberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupMemberSerializer : KSerializer<Group.Member> {
  internal val surrogateSerializer by lazy { GroupMemberSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Member", surrogateSerializer.descriptor) }

  /**
   * There is no JSON cast or key removal here; the decoder goes straight to the surrogate
   * serializer.
   */
  override fun deserialize(decoder: Decoder): Group.Member =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Group.Member) {
    surrogateSerializer.serialize(encoder, GroupMemberSurrogate.fromModel(value))
  }
}
