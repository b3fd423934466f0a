/*
 * Serializes SubstanceSpecification.Structure.Isotope by delegation. The model is turned into its
 * surrogate with fromModel and encoded by the surrogate's generated serializer, and decoding
 * yields a surrogate that toModel turns back into the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationStructureIsotopeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationStructureIsotopeSerializer : KSerializer<SubstanceSpecification.Structure.Isotope> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationStructureIsotopeSurrogate> by lazy {
    SubstanceSpecificationStructureIsotopeSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Isotope" without changing its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Isotope", surrogateSerializer.descriptor)
  }

  /**
   * Format-neutral, so any Decoder that the surrogate serializer supports works here.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification.Structure.Isotope {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Structure.Isotope) {
    val surrogate = SubstanceSpecificationStructureIsotopeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
