/*
 * Reads and writes TestReport.Setup through TestReportSetupSurrogate. This object only translates
 * between model and surrogate with fromModel and toModel and forwards the surrogate to its
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportSetupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupSerializer : KSerializer<TestReport.Setup> {
  internal val surrogateSerializer: KSerializer<TestReportSetupSurrogate> by lazy { TestReportSetupSurrogate.serializer() }

  /**
   * TestScriptSetupSerializer also uses the serial name "Setup", and evaluating this lazy value
   * first forces surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Setup", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Setup = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup) {
    surrogateSerializer.serialize(encoder, TestReportSetupSurrogate.fromModel(value))
  }
}
