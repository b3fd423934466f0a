/*
 * Serializes the StructureMap model by mapping it onto StructureMapSurrogate with fromModel for
 * writing and back with toModel for reading, delegating all encoding to the surrogate's
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapSerializer : KSerializer<StructureMap> {
  internal val surrogateSerializer: KSerializer<StructureMapSurrogate> by lazy {
    StructureMapSurrogate.serializer()
  }

  /**
   * Named "StructureMap" but structurally identical to the surrogate descriptor, so its element
   * names and order come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StructureMap", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureMap {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap) {
    val surrogate = StructureMapSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
