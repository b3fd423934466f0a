/*
 * Handles ExplanationOfBenefit.Related by mapping it to its surrogate for writing and mapping the
 * decoded surrogate back for reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitRelatedSerializer : KSerializer<ExplanationOfBenefit.Related> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitRelatedSurrogate.serializer() }

  /**
   * Same elements as the surrogate descriptor, reported under the name "Related".
   */
  override val descriptor by lazy { SerialDescriptor("Related", surrogateSerializer.descriptor) }

  /**
   * The decoder passes straight to the surrogate serializer, so no keys are added or removed.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Related =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Related) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitRelatedSurrogate.fromModel(value))
  }
}
