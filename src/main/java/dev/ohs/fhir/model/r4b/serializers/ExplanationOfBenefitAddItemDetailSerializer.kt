package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit.AddItem
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Converts AddItem.Detail to and from any format using ExplanationOfBenefitAddItemDetailSurrogate.
 * fromModel prepares the value for the surrogate's serializer on write, and toModel rebuilds the
 * model after it reads.
 */
object ExplanationOfBenefitAddItemDetailSerializer : KSerializer<AddItem.Detail> {
  /**
   * Lazy, so the surrogate's serializer is only created on first use.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAddItemDetailSurrogate.serializer() }
  override val descriptor by lazy {
    // The surrogate's element layout, presented under the serial name "Detail".
    SerialDescriptor(serialName = "Detail", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AddItem.Detail {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: AddItem.Detail) {
    surrogateSerializer.serialize(
        encoder, ExplanationOfBenefitAddItemDetailSurrogate.fromModel(value))
  }
}
