/*
 * Bridges ExplanationOfBenefit.AddItem.Location and its surrogate and leaves all of the format
 * work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAddItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemLocationSerializer : KSerializer<ExplanationOfBenefit.AddItem.Location> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemLocationSurrogate> by lazy { ExplanationOfBenefitAddItemLocationSurrogate.serializer() }

  /**
   * The serial name "Location" is paired with the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  /**
   * This type accepts any decoder. "location" is reshaped only when it is handled inside
   * AddItemSerializer's JSON path.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Location = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Location) {
    // The encoder receives the surrogate built by fromModel, never the model itself.
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemLocationSurrogate.fromModel(value))
  }
}
