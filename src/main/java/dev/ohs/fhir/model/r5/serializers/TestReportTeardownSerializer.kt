/*
 * Bridges TestReport.Teardown and TestReportTeardownSurrogate, so the surrogate's generated
 * serializer handles the fields in whatever format is in use.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportTeardownSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownSerializer : KSerializer<TestReport.Teardown> {
  internal val surrogateSerializer by lazy { TestReportTeardownSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Teardown", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded completely before toModel runs, so conversion only ever sees a
   * finished surrogate object.
   */
  override fun deserialize(decoder: Decoder): TestReport.Teardown =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written to the encoder.
   */
  override fun serialize(encoder: Encoder, value: TestReport.Teardown) {
    surrogateSerializer.serialize(encoder, TestReportTeardownSurrogate.fromModel(value))
  }
}
