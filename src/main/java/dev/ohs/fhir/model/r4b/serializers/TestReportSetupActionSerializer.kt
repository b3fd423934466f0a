/*
 * Handles TestReport.Setup.Action by delegating to TestReportSetupActionSurrogate and its
 * serializer. It converts with fromModel when writing and with toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionSerializer : KSerializer<TestReport.Setup.Action> {
  internal val surrogateSerializer: KSerializer<TestReportSetupActionSurrogate> by lazy { TestReportSetupActionSurrogate.serializer() }

  /**
   * Uses the bare serial name "Action", the same string used by the TestReport teardown and test
   * action serializers and by the TestScript setup and teardown action serializers in this
   * package.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Setup.Action = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action) {
    surrogateSerializer.serialize(encoder, TestReportSetupActionSurrogate.fromModel(value))
  }
}
