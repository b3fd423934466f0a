/*
 * Converts ExplanationOfBenefit.ProcessNote values through a surrogate serializer. deserialize
 * decodes the surrogate and calls toModel. serialize builds it with fromModel and encodes it. No
 * JSON-only check or key reshaping is involved.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitProcessNoteSerializer : KSerializer<ExplanationOfBenefit.ProcessNote> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitProcessNoteSurrogate> by lazy { ExplanationOfBenefitProcessNoteSurrogate.serializer() }

  /**
   * Surrogate element layout under the serial name ProcessNote. It is created lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProcessNote", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.ProcessNote = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.ProcessNote) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitProcessNoteSurrogate.fromModel(value))
  }
}
