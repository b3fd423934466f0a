/*
 * Round-trips SubstanceSourceMaterial.PartDescription by delegating all encoding and decoding to
 * the surrogate's generated serializer. fromModel and toModel are the only conversion steps
 * between the model and its wire form.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialPartDescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialPartDescriptionSerializer : KSerializer<SubstanceSourceMaterial.PartDescription> {
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialPartDescriptionSurrogate> by lazy {
    SubstanceSourceMaterialPartDescriptionSurrogate.serializer()
  }

  /**
   * Renamed copy of the surrogate descriptor, "PartDescription", created lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PartDescription", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.PartDescription {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before the encoder is touched, so if it throws, this method has written
   * nothing.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.PartDescription) {
    val surrogate = SubstanceSourceMaterialPartDescriptionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
