/*
 * Maps SubstanceSpecification.Structure.Isotope.MolecularWeight onto its surrogate in both
 * directions, so the surrogate's generated serializer alone decides which fields are read and
 * written. The object holds no state beyond two lazily built values.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationStructureIsotopeMolecularWeightSerializer : KSerializer<SubstanceSpecification.Structure.Isotope.MolecularWeight> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate> by lazy {
    SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate.serializer()
  }

  /**
   * Serial name "MolecularWeight" with the surrogate's elements, built once on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MolecularWeight", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or toModel propagate unchanged to the caller.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification.Structure.Isotope.MolecularWeight {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoder receives the surrogate, never the model type itself.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Structure.Isotope.MolecularWeight) {
    val surrogate = SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
