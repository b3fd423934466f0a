/*
 * Converts SubstanceAmount.ReferenceRange to SubstanceAmountReferenceRangeSurrogate before
 * encoding and back after decoding, so the surrogate's serializer defines the encoded fields and
 * any serial format can be used.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.surrogates.SubstanceAmountReferenceRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceAmountReferenceRangeSerializer : KSerializer<SubstanceAmount.ReferenceRange> {
  /**
   * Created lazily on first access and reused; Kotlin's default lazy is synchronized, so
   * concurrent first use yields one instance.
   */
  internal val surrogateSerializer: KSerializer<SubstanceAmountReferenceRangeSurrogate> by lazy {
    SubstanceAmountReferenceRangeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ReferenceRange", surrogateSerializer.descriptor)
  }

  /**
   * toModel sees only a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): SubstanceAmount.ReferenceRange {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceAmount.ReferenceRange) {
    val surrogate = SubstanceAmountReferenceRangeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
