/*
 * Converts StructureMap.Structure to StructureMapStructureSurrogate for encoding and back for
 * decoding; only the surrogate's serializer touches the Encoder or Decoder, so any format is
 * accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapStructureSerializer : KSerializer<StructureMap.Structure> {
  internal val surrogateSerializer: KSerializer<StructureMapStructureSurrogate> by lazy {
    StructureMapStructureSurrogate.serializer()
  }

  /**
   * Lazy as well, since reading surrogateSerializer.descriptor forces the surrogate serializer to
   * be created.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Structure", surrogateSerializer.descriptor)
  }

  /**
   * Decode errors come from the surrogate serializer before toModel is called.
   */
  override fun deserialize(decoder: Decoder): StructureMap.Structure {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Structure) {
    val surrogate = StructureMapStructureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
