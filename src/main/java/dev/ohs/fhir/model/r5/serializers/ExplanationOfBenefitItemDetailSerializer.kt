/*
 * Delegates encoding and decoding of ExplanationOfBenefit.Item.Detail to the Detail surrogate,
 * converting with fromModel before writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemDetailSerializer : KSerializer<ExplanationOfBenefit.Item.Detail> {
  /**
   * Lazy, so the generated surrogate serializer is built only when the descriptor or one of the
   * two methods first needs it.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemDetailSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any exception from fromModel or from the surrogate serializer propagates unchanged, because
   * nothing here catches it.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Detail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemDetailSurrogate.fromModel(value))
  }
}
