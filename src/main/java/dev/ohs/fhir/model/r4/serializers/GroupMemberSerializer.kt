/*
 * Converts Group.Member to GroupMemberSurrogate with fromModel before encoding and back with
 * toModel after decoding; the surrogate's generated serializer owns the field layout.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.surrogates.GroupMemberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupMemberSerializer : KSerializer<Group.Member> {
  internal val surrogateSerializer: KSerializer<GroupMemberSurrogate> by lazy {
    GroupMemberSurrogate.serializer()
  }

  /**
   * Takes the surrogate's elements under the name "Member". It is lazy, so the surrogate
   * serializer is created only when it is first needed.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Member", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Group.Member {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Group.Member) {
    val surrogate = GroupMemberSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
