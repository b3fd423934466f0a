/*
 * Serializes CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice through
 * CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate, so the encoded form is whatever the
 * surrogate's generated serializer produces.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer : KSerializer<CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice> {
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * Serial name DiagnosisChoice, with the element layout taken from the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("DiagnosisChoice", surrogateSerializer.descriptor) }

  /**
   * Passes the decoder through unchanged; unlike the JSON-only serializers in this package, it
   * removes no resourceType key first.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice) {
    // fromModel runs before anything is written.
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
