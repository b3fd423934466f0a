/*
 * Serializes SubstanceReferenceInformation.GeneElement via
 * SubstanceReferenceInformationGeneElementSurrogate. Writing converts the model with fromModel,
 * and reading converts the decoded surrogate with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.surrogates.SubstanceReferenceInformationGeneElementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationGeneElementSerializer : KSerializer<SubstanceReferenceInformation.GeneElement> {
  /**
   * Lazy, so it is evaluated once, on first access.
   */
  internal val surrogateSerializer by lazy { SubstanceReferenceInformationGeneElementSurrogate.serializer() }

  /**
   * Reports the name GeneElement while keeping the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("GeneElement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.GeneElement =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts first and then delegates, so the encoder only ever receives the surrogate form.
   */
  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.GeneElement) {
    surrogateSerializer.serialize(encoder, SubstanceReferenceInformationGeneElementSurrogate.fromModel(value))
  }
}
