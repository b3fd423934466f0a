/*
 * Serializes CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 through
 * CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate, converting with fromModel when
 * writing and toModel when reading. Unlike CoverageEligibilityRequestItemDiagnosisSerializer, it
 * needs no JSON decoder and reshapes nothing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.surrogates.CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer : KSerializer<CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate> by lazy { CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * The serial name is "Diagnosis_2", matching the model class name rather than this object's
   * name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Diagnosis_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any encoder format works here.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
