/*
 * Reads and writes SubstanceSourceMaterial in any format through its surrogate, converting with
 * fromModel on output and toModel on input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialSerializer : KSerializer<SubstanceSourceMaterial> {
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout, named "SubstanceSourceMaterial".
   */
  override val descriptor by lazy { SerialDescriptor("SubstanceSourceMaterial", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The surrogate is encoded straight into the given encoder, with no reshaping of properties.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialSurrogate.fromModel(value))
  }
}
