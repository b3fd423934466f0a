/*
 * Links SubstanceSourceMaterial.PartDescription and its surrogate for kotlinx.serialization: the
 * surrogate's generated serializer reads and writes, and fromModel and toModel convert between the
 * two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialPartDescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialPartDescriptionSerializer : KSerializer<SubstanceSourceMaterial.PartDescription> {
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialPartDescriptionSurrogate.serializer() }

  /**
   * Describes the surrogate's fields under the name "PartDescription".
   */
  override val descriptor by lazy { SerialDescriptor("PartDescription", surrogateSerializer.descriptor) }

  /**
   * What the decoder yields is shaped only by the surrogate; toModel builds the model from it.
   */
  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.PartDescription =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.PartDescription) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialPartDescriptionSurrogate.fromModel(value))
  }
}
