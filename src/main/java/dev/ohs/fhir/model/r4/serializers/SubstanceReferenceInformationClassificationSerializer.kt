/*
 * Serializes SubstanceReferenceInformation.Classification via
 * SubstanceReferenceInformationClassificationSurrogate: fromModel before writing, toModel after
 * reading, with the surrogate's serializer doing all encoding and no checks on the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.surrogates.SubstanceReferenceInformationClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationClassificationSerializer : KSerializer<SubstanceReferenceInformation.Classification> {
  /**
   * by lazy makes the lookup happen on first use; the descriptor, deserialize and serialize all
   * share this one instance.
   */
  internal val surrogateSerializer: KSerializer<SubstanceReferenceInformationClassificationSurrogate> by lazy {
    SubstanceReferenceInformationClassificationSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's elements under the serial name "Classification".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Classification", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.Classification {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Nothing is written until the surrogate is built.
   */
  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.Classification) {
    val surrogate = SubstanceReferenceInformationClassificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
