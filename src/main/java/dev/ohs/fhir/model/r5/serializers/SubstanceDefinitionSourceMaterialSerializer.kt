/*
 * Converts SubstanceDefinition.SourceMaterial to SubstanceDefinitionSourceMaterialSurrogate for
 * output and back for input, with all format handling left to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionSourceMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionSourceMaterialSerializer : KSerializer<SubstanceDefinition.SourceMaterial> {
  /**
   * Lazy, so it is created once, when first read.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionSourceMaterialSurrogate.serializer() }

  /**
   * Reports the serial name SourceMaterial over the surrogate's element structure.
   */
  override val descriptor by lazy { SerialDescriptor("SourceMaterial", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding the surrogate propagate directly to the caller.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.SourceMaterial =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.SourceMaterial) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionSourceMaterialSurrogate.fromModel(value))
  }
}
