/*
 * Converts ExplanationOfBenefit.AddItem.Serviced to and from its surrogate and relies on the
 * surrogate's generated serializer for the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAddItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemServicedSerializer : KSerializer<ExplanationOfBenefit.AddItem.Serviced> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemServicedSurrogate> by lazy { ExplanationOfBenefitAddItemServicedSurrogate.serializer() }

  /**
   * The descriptor exposes the surrogate's elements under the serial name "Serviced".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  /**
   * No JSON check runs here. "serviced" is reshaped only inside AddItemSerializer's JSON path.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Serviced = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Serviced) {
    // fromModel runs before encoding, so only surrogate fields are written.
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemServicedSurrogate.fromModel(value))
  }
}
