/*
 * Serializes the top-level StructureMap by converting it to StructureMapSurrogate and back. Field
 * names and layout are left to the surrogate's generated serializer, and no JSON decoder is
 * required.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapSerializer : KSerializer<StructureMap> {
  override val descriptor by lazy { SerialDescriptor("StructureMap", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapSurrogate> by lazy {
    StructureMapSurrogate.serializer()
  }

  /**
   * Decodes straight from the decoder rather than from a JSON tree, so no keys are removed or
   * reshaped before the surrogate reads them.
   */
  override fun deserialize(decoder: Decoder): StructureMap {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap) {
    val surrogate = StructureMapSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
