/*
 * Maps ExplanationOfBenefit.Diagnosis.Diagnosis to ExplanationOfBenefitDiagnosisDiagnosisSurrogate
 * for encoding and back after decoding; the surrogate's serializer is the one that touches the
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitDiagnosisDiagnosisSerializer : KSerializer<ExplanationOfBenefit.Diagnosis.Diagnosis> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * Uses the serial name Diagnosis on the surrogate's descriptor, created lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  /**
   * Any format's decoder is accepted; nothing is removed or reshaped first.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Diagnosis.Diagnosis =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Diagnosis.Diagnosis) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
