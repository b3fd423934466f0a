/*
 * Reads and writes StructureMap.Group through StructureMapGroupSurrogate. serialize calls
 * fromModel and then the surrogate serializer; deserialize runs the surrogate serializer and then
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapGroupSerializer : KSerializer<StructureMap.Group> {
  /**
   * The descriptor copies the surrogate's structure but carries the serial name "Group"; both are
   * created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapGroupSurrogate> by lazy {
    StructureMapGroupSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group) {
    val surrogate = StructureMapGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
