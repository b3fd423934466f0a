/*
 * Serializes SubstanceSourceMaterial.FractionDescription through a surrogate: fromModel before
 * encoding, toModel after decoding. There is no JSON-specific handling, so any Encoder or Decoder
 * works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialFractionDescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialFractionDescriptionSerializer : KSerializer<SubstanceSourceMaterial.FractionDescription> {
  /**
   * Fetched on first use rather than when the object is initialized.
   */
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialFractionDescriptionSurrogate.serializer() }

  /**
   * Same elements as the surrogate descriptor, reported under the name "FractionDescription".
   */
  override val descriptor by lazy { SerialDescriptor("FractionDescription", surrogateSerializer.descriptor) }

  /**
   * Input is consumed directly from the supplied decoder; only the decoded surrogate is converted.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.FractionDescription =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.FractionDescription) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialFractionDescriptionSurrogate.fromModel(value))
  }
}
