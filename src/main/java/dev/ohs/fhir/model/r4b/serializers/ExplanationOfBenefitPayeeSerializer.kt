/*
 * Converts ExplanationOfBenefit.Payee values through a surrogate serializer. Reading decodes the
 * surrogate and calls toModel. Writing calls fromModel and encodes. There is no format restriction
 * and no key rewriting.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitPayeeSerializer : KSerializer<ExplanationOfBenefit.Payee> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitPayeeSurrogate> by lazy { ExplanationOfBenefitPayeeSurrogate.serializer() }

  /**
   * Named Payee, with the surrogate's element layout. It is built lazily when first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Payee", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payee = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payee) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPayeeSurrogate.fromModel(value))
  }
}
