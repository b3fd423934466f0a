/*
 * Serializes StructureMap.Group by converting it to StructureMapGroupSurrogate before encoding and
 * from it after decoding; the surrogate's serializer handles all format details.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupSerializer : KSerializer<StructureMap.Group> {
  /**
   * Resolved once on first access; deserialize, serialize and the descriptor all depend on it.
   */
  internal val surrogateSerializer: KSerializer<StructureMapGroupSurrogate> by lazy {
    StructureMapGroupSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Group", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Any encoder is accepted; nothing here checks the format.
   */
  override fun serialize(encoder: Encoder, value: StructureMap.Group) {
    val surrogate = StructureMapGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
