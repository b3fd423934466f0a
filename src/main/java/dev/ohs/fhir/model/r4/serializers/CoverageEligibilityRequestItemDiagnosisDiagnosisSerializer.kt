/*
 * Delegates CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 to
 * CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate. It converts with fromModel before
 * encoding and with toModel after decoding. The surrogate's generated serializer does all the
 * reading and writing, and no FhirJsonTransformer step or format check is applied.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer : KSerializer<CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate> by lazy {
    CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.serializer()
  }

  /**
   * Uses the serial name Diagnosis, the same as
   * CoverageEligibilityRequestItemDiagnosisSerializer's descriptor, even though the model type is
   * Diagnosis_2.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Diagnosis", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2) {
    val surrogate = CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
