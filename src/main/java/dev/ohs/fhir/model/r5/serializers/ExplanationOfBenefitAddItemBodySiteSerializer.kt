/*
 * Serializes ExplanationOfBenefit.AddItem.BodySite by delegating to the serializer of
 * ExplanationOfBenefitAddItemBodySiteSurrogate, translating the value with fromModel on write and
 * toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitAddItemBodySiteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemBodySiteSerializer : KSerializer<ExplanationOfBenefit.AddItem.BodySite> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAddItemBodySiteSurrogate.serializer() }

  /**
   * Same structure as the surrogate descriptor, exposed under the name BodySite and created on
   * first access.
   */
  override val descriptor by lazy { SerialDescriptor("BodySite", surrogateSerializer.descriptor) }

  /**
   * The decoder is used as given, with no resourceType removal or JSON restructuring.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.BodySite =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.BodySite) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemBodySiteSurrogate.fromModel(value))
  }
}
