/*
 * Handles SubstanceSourceMaterial.Organism.OrganismGeneral in any serial format by translating to
 * and from a surrogate, whose generated serializer does the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialOrganismOrganismGeneralSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismOrganismGeneralSerializer : KSerializer<SubstanceSourceMaterial.Organism.OrganismGeneral> {
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialOrganismOrganismGeneralSurrogate.serializer() }

  /**
   * Copies the surrogate's element layout under the serial name "OrganismGeneral", built on first
   * access.
   */
  override val descriptor by lazy { SerialDescriptor("OrganismGeneral", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.OrganismGeneral =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is converted to a surrogate first, so only the fields that fromModel carries over
   * are written.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.OrganismGeneral) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialOrganismOrganismGeneralSurrogate.fromModel(value))
  }
}
