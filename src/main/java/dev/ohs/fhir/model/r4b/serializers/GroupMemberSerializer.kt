/*
 * Serializes Group.Member through GroupMemberSurrogate. Reading decodes the surrogate and calls
 * toModel; writing calls fromModel and encodes the surrogate with its generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.surrogates.GroupMemberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupMemberSerializer : KSerializer<Group.Member> {
  internal val surrogateSerializer: KSerializer<GroupMemberSurrogate> by lazy { GroupMemberSurrogate.serializer() }

  /**
   * Copies the surrogate's descriptor under the serial name "Member".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Member", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Group.Member = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Group.Member) {
    surrogateSerializer.serialize(encoder, GroupMemberSurrogate.fromModel(value))
  }
}
