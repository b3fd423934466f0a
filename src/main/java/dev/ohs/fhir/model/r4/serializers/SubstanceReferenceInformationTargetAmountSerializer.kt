/*
 * Converts SubstanceReferenceInformation.Target.Amount to and from
 * SubstanceReferenceInformationTargetAmountSurrogate; this serializer reshapes nothing itself,
 * while SubstanceReferenceInformationTargetSerializer unflattens and flattens an "amount" key
 * before its own surrogate is handled.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.surrogates.SubstanceReferenceInformationTargetAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationTargetAmountSerializer : KSerializer<SubstanceReferenceInformation.Target.Amount> {
  /**
   * Looked up lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<SubstanceReferenceInformationTargetAmountSurrogate> by lazy {
    SubstanceReferenceInformationTargetAmountSurrogate.serializer()
  }

  /**
   * Same serial name "Amount" as SubstanceAmountAmountSerializer, but with this surrogate's
   * elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Amount", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.Target.Amount {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Model-to-surrogate conversion finishes before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.Target.Amount) {
    val surrogate = SubstanceReferenceInformationTargetAmountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
