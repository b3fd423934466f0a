/*
 * Serializes SubstanceSourceMaterial.Organism by way of a surrogate, converting with fromModel
 * before encoding and with toModel after decoding. The encoder and decoder can be of any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialOrganismSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismSerializer : KSerializer<SubstanceSourceMaterial.Organism> {
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialOrganismSurrogate.serializer() }

  /**
   * Surrogate structure exposed under the name "Organism"; computed lazily together with the
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Organism", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialOrganismSurrogate.fromModel(value))
  }
}
