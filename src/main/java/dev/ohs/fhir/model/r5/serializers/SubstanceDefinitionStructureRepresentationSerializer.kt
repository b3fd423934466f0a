/*
 * Serializes SubstanceDefinition.Structure.Representation by converting it to and from
 * SubstanceDefinitionStructureRepresentationSurrogate, and leaves the wire format to that
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionStructureRepresentationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionStructureRepresentationSerializer : KSerializer<SubstanceDefinition.Structure.Representation> {
  /**
   * Evaluated lazily, on first use.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionStructureRepresentationSurrogate.serializer() }

  /**
   * Serial name Representation, with the nesting under Structure not reflected in it.
   */
  override val descriptor by lazy { SerialDescriptor("Representation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Structure.Representation =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts the value with fromModel first, and the surrogate serializer then writes it to the
   * given encoder.
   */
  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Structure.Representation) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionStructureRepresentationSurrogate.fromModel(value))
  }
}
