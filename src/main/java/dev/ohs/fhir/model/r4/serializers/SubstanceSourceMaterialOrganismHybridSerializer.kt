/*
 * Converts SubstanceSourceMaterial.Organism.Hybrid to and from any serial format. It maps the
 * value to a surrogate class and lets that surrogate's generated serializer do the encoding, and
 * decoding runs the same path in reverse.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialOrganismHybridSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismHybridSerializer : KSerializer<SubstanceSourceMaterial.Organism.Hybrid> {
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialOrganismHybridSurrogate> by lazy {
    SubstanceSourceMaterialOrganismHybridSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element layout under the serial name "Hybrid". It is lazy, so the
   * surrogate serializer is only built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Hybrid", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.Hybrid {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.Hybrid) {
    val surrogate = SubstanceSourceMaterialOrganismHybridSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
