/*
 * Serializes SubstanceAmount.Amount by converting it to and from SubstanceAmountAmountSurrogate,
 * leaving all encoding to the surrogate's serializer; it accepts any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.surrogates.SubstanceAmountAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceAmountAmountSerializer : KSerializer<SubstanceAmount.Amount> {
  internal val surrogateSerializer: KSerializer<SubstanceAmountAmountSurrogate> by lazy {
    SubstanceAmountAmountSurrogate.serializer()
  }

  /**
   * The serial name "Amount" is also used by SubstanceReferenceInformationTargetAmountSerializer;
   * the elements come from this surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Amount", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceAmount.Amount {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The value is converted fully before anything is written.
   */
  override fun serialize(encoder: Encoder, value: SubstanceAmount.Amount) {
    val surrogate = SubstanceAmountAmountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
