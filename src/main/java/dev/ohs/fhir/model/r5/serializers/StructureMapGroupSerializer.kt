/*
 * Encodes and decodes StructureMap.Group through StructureMapGroupSurrogate, whose generated
 * serializer does the format work while toModel and fromModel convert between the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupSerializer : KSerializer<StructureMap.Group> {

  internal val surrogateSerializer by lazy { StructureMapGroupSurrogate.serializer() }

  /**
   * Derived lazily from the surrogate descriptor and renamed "Group", so both share one element
   * layout.
   */
  override val descriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group) {
    surrogateSerializer.serialize(encoder, StructureMapGroupSurrogate.fromModel(value))
  }
}
