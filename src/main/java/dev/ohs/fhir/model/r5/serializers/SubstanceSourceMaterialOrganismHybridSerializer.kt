/*
 * Passes SubstanceSourceMaterial.Organism.Hybrid serialization to a surrogate: writing converts
 * with fromModel and encodes the result, and reading decodes the surrogate and converts it with
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialOrganismHybridSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismHybridSerializer : KSerializer<SubstanceSourceMaterial.Organism.Hybrid> {
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialOrganismHybridSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Hybrid"; because it is lazy, it also forces the surrogate
   * serializer to load on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Hybrid", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder, since no JSON cast is made.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.Hybrid =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.Hybrid) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialOrganismHybridSurrogate.fromModel(value))
  }
}
