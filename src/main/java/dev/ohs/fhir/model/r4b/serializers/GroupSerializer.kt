/*
 * Serializes Group by converting to and from GroupSurrogate and delegating the format work to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.surrogates.GroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GroupSerializer : KSerializer<Group> {
  /**
   * Lazy, so the generated serializer is created on first use.
   */
  internal val surrogateSerializer: KSerializer<GroupSurrogate> by lazy { GroupSurrogate.serializer() }

  /**
   * Uses the serial name "Group" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Group = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Group) {
    surrogateSerializer.serialize(encoder, GroupSurrogate.fromModel(value))
  }
}
