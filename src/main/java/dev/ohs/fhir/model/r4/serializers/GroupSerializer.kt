/*
 * Serializes Group by swapping it for a GroupSurrogate and delegating to that surrogate's
 * generated serializer, in either direction, without any JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.surrogates.GroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupSerializer : KSerializer<Group> {
  internal val surrogateSerializer: KSerializer<GroupSurrogate> by lazy {
    GroupSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Group", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Group {
    // Nothing here catches exceptions, so any error from the surrogate decoder or from toModel
    // reaches the caller unchanged.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Group) {
    val surrogate = GroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
