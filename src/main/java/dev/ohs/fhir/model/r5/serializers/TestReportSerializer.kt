/*
 * Reads and writes TestReport through its surrogate. Unlike the JSON-only resource serializers, it
 * performs no resourceType removal and no FhirJsonTransformer step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSerializer : KSerializer<TestReport> {
  internal val surrogateSerializer by lazy { TestReportSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("TestReport", surrogateSerializer.descriptor) }

  /**
   * The surrogate is read directly from the supplied decoder, so any format its serializer
   * supports is accepted.
   */
  override fun deserialize(decoder: Decoder): TestReport =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport) {
    surrogateSerializer.serialize(encoder, TestReportSurrogate.fromModel(value))
  }
}
