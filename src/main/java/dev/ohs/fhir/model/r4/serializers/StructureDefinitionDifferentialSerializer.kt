/*
 * Converts StructureDefinition.Differential to and from StructureDefinitionDifferentialSurrogate.
 * This object only swaps types, and the surrogate's generated serializer encodes and decodes the
 * fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.surrogates.StructureDefinitionDifferentialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionDifferentialSerializer : KSerializer<StructureDefinition.Differential> {
  /**
   * Built once on first access and reused by the descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<StructureDefinitionDifferentialSurrogate> by lazy {
    StructureDefinitionDifferentialSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Surrogate structure under the serial name Differential.
    SerialDescriptor("Differential", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureDefinition.Differential {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureDefinition.Differential) {
    // fromModel comes first because the serializer below accepts only the surrogate type.
    val surrogate = StructureDefinitionDifferentialSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
