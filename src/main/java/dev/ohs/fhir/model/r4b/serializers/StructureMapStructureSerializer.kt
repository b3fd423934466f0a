/*
 * Serializes StructureMap.Structure via StructureMapStructureSurrogate. Values are encoded only in
 * the surrogate's form, and fromModel and toModel do the conversion on each side.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapStructureSerializer : KSerializer<StructureMap.Structure> {
  override val descriptor by lazy { SerialDescriptor("Structure", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapStructureSurrogate> by lazy {
    StructureMapStructureSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): StructureMap.Structure {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Only what fromModel copies into the surrogate is written; a model field the surrogate lacks is
   * not encoded.
   */
  override fun serialize(encoder: Encoder, value: StructureMap.Structure) {
    val surrogate = StructureMapStructureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
