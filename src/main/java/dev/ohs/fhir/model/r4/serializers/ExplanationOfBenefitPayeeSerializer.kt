/*
 * Handles ExplanationOfBenefit.Payee by converting it to or from a surrogate and handing the
 * encoder or decoder straight to the surrogate's generated serializer. Nothing here depends on the
 * format being JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitPayeeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExplanationOfBenefitPayeeSerializer : KSerializer<ExplanationOfBenefit.Payee> {
  /**
   * Lazy, so it is built on first use and not when the object is initialized.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitPayeeSurrogate.serializer() }

  override val descriptor by lazy {
    // Gives the surrogate's descriptor the serial name Payee.
    SerialDescriptor("Payee", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payee {
    // A surrogate is decoded first, and toModel turns it into the Payee.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payee) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPayeeSurrogate.fromModel(value))
  }
}
