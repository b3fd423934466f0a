/*
 * Maps SubstanceSourceMaterial.Organism.OrganismGeneral to its surrogate before encoding and back
 * again after decoding. The field layout on the wire is whatever the surrogate's generated
 * serializer defines, and this object adds no format-specific logic.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialOrganismOrganismGeneralSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismOrganismGeneralSerializer : KSerializer<SubstanceSourceMaterial.Organism.OrganismGeneral> {
  /**
   * Held lazily, so referencing this object does not itself construct the generated serializer.
   */
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialOrganismOrganismGeneralSurrogate> by lazy {
    SubstanceSourceMaterialOrganismOrganismGeneralSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("OrganismGeneral", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder format works here, and any exception from the surrogate's decoding or from toModel
   * reaches the caller uncaught.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.OrganismGeneral {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.OrganismGeneral) {
    val surrogate = SubstanceSourceMaterialOrganismOrganismGeneralSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
