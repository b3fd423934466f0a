/*
 * Serializes TestReport.Setup.Action.Assert through its surrogate. deserialize converts a decoded
 * surrogate with toModel, and serialize writes the surrogate from fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportSetupActionAssertSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionAssertSerializer : KSerializer<TestReport.Setup.Action.Assert> {
  internal val surrogateSerializer by lazy { TestReportSetupActionAssertSurrogate.serializer() }

  /**
   * Uses the surrogate's descriptor renamed to "Assert". It is built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Assert", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Setup.Action.Assert =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action.Assert) {
    surrogateSerializer.serialize(encoder, TestReportSetupActionAssertSurrogate.fromModel(value))
  }
}
