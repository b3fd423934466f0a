/*
 * Serializes SubstanceReferenceInformation.Gene through SubstanceReferenceInformationGeneSurrogate
 * and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.surrogates.SubstanceReferenceInformationGeneSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationGeneSerializer : KSerializer<SubstanceReferenceInformation.Gene> {
  /**
   * Lazy, so it is resolved when first used.
   */
  internal val surrogateSerializer by lazy { SubstanceReferenceInformationGeneSurrogate.serializer() }

  /**
   * Serial name Gene, with the layout copied from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Gene", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the given decoder, whatever its format, and then converts it with
   * toModel.
   */
  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.Gene =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.Gene) {
    surrogateSerializer.serialize(encoder, SubstanceReferenceInformationGeneSurrogate.fromModel(value))
  }
}
