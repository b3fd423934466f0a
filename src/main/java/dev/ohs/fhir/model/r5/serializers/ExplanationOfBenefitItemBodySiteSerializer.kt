/*
 * Round-trips ExplanationOfBenefit.Item.BodySite through its surrogate type, which owns the field
 * layout; this object only converts between model and surrogate at each end of the call.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemBodySiteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemBodySiteSerializer : KSerializer<ExplanationOfBenefit.Item.BodySite> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemBodySiteSurrogate.serializer() }

  /**
   * SerialDescriptor(name, original) keeps the surrogate's elements but renames them "BodySite",
   * so format code sees the surrogate's shape under the model's name.
   */
  override val descriptor by lazy { SerialDescriptor("BodySite", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.BodySite =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.BodySite) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemBodySiteSurrogate.fromModel(value))
  }
}
