/*
 * Top-level serializer for SubstanceSourceMaterial that converts the model to its surrogate and
 * back. It defers every field to the surrogate's generated serializer, so it works with any
 * format, not only JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialSerializer : KSerializer<SubstanceSourceMaterial> {
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialSurrogate> by lazy {
    SubstanceSourceMaterialSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubstanceSourceMaterial", surrogateSerializer.descriptor)
  }

  /**
   * Unlike the JSON-only serializers in this package, this method removes no keys and does no
   * flattening, so whatever keys the input carries are judged by the surrogate serializer alone.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial) {
    val surrogate = SubstanceSourceMaterialSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
