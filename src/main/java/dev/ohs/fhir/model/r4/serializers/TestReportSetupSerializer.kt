/*
 * Handles TestReport.Setup by delegating to the generated serializer of TestReportSetupSurrogate,
 * with fromModel and toModel converting at each boundary.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportSetupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupSerializer : KSerializer<TestReport.Setup> {
  internal val surrogateSerializer by lazy { TestReportSetupSurrogate.serializer() }

  /**
   * Reads surrogateSerializer lazily, so the first access to the descriptor also creates the
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Setup", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup) =
    surrogateSerializer.serialize(encoder, TestReportSetupSurrogate.fromModel(value))
}
