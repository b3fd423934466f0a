/*
 * Reads and writes SubstanceSpecification.Structure.Representation through a surrogate, converting
 * with fromModel on the way out and toModel on the way in. The surrogate's generated serializer
 * handles the encoding for any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationStructureRepresentationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationStructureRepresentationSerializer : KSerializer<SubstanceSpecification.Structure.Representation> {
  /**
   * Lazy, so the generated serializer is created on first use rather than when this object is
   * initialized.
   */
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationStructureRepresentationSurrogate> by lazy {
    SubstanceSpecificationStructureRepresentationSurrogate.serializer()
  }

  /**
   * Short name "Representation" over the surrogate's element list.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Representation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Structure.Representation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Structure.Representation) {
    val surrogate = SubstanceSpecificationStructureRepresentationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
