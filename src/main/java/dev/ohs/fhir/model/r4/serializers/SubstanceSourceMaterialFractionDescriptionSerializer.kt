/*
 * Converts SubstanceSourceMaterial.FractionDescription to and from
 * SubstanceSourceMaterialFractionDescriptionSurrogate, which carries the encoded fields; this
 * serializer only wraps the surrogate's serializer and converts, so it works with any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialFractionDescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialFractionDescriptionSerializer : KSerializer<SubstanceSourceMaterial.FractionDescription> {
  /**
   * Initialized on first access, then reused by the descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialFractionDescriptionSurrogate> by lazy {
    SubstanceSourceMaterialFractionDescriptionSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's structure under the serial name "FractionDescription".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("FractionDescription", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is decoded in full before toModel runs.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.FractionDescription {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.FractionDescription) {
    val surrogate = SubstanceSourceMaterialFractionDescriptionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
