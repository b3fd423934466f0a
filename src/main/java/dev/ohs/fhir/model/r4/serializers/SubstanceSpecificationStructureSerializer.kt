/*
 * Serializer for SubstanceSpecification.Structure that hands every field to the surrogate's
 * generated serializer, converting with fromModel before encoding and toModel after decoding. No
 * key handling or format checks happen here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationStructureSerializer : KSerializer<SubstanceSpecification.Structure> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationStructureSurrogate> by lazy {
    SubstanceSpecificationStructureSurrogate.serializer()
  }

  /**
   * Structure taken from the surrogate under the serial name "Structure", and the descriptor and
   * both methods share one surrogate serializer instance.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Structure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Structure {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Structure) {
    val surrogate = SubstanceSpecificationStructureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
