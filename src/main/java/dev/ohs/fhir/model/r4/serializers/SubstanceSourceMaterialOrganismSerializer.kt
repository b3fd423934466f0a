/*
 * Serializes SubstanceSourceMaterial.Organism through an intermediate surrogate. serialize builds
 * the surrogate with fromModel and hands it to the generated serializer, and deserialize decodes a
 * surrogate and converts it with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialOrganismSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismSerializer : KSerializer<SubstanceSourceMaterial.Organism> {
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialOrganismSurrogate> by lazy {
    SubstanceSourceMaterialOrganismSurrogate.serializer()
  }

  /**
   * Same element structure as the surrogate, renamed to "Organism", and both methods and any
   * caller inspecting descriptor see this one shape.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Organism", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism) {
    val surrogate = SubstanceSourceMaterialOrganismSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
