/*
 * Serializes the nested TestReport.Setup.Action.Assert type by passing it through
 * TestReportSetupActionAssertSurrogate in both directions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportSetupActionAssertSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionAssertSerializer : KSerializer<TestReport.Setup.Action.Assert> {
  internal val surrogateSerializer by lazy { TestReportSetupActionAssertSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Assert", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The conversion happens first, so the encoder is given the surrogate and never the model object
   * itself.
   */
  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action.Assert) =
    surrogateSerializer.serialize(encoder, TestReportSetupActionAssertSurrogate.fromModel(value))
}
