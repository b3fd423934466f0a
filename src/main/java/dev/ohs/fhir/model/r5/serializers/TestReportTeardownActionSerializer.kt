/*
 * Serializes TestReport.Teardown.Action through TestReportTeardownActionSurrogate. Encoding builds
 * a surrogate with fromModel, and decoding reads one and calls toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownActionSerializer : KSerializer<TestReport.Teardown.Action> {
  /**
   * Created on first access rather than when this object initializes.
   */
  internal val surrogateSerializer by lazy { TestReportTeardownActionSurrogate.serializer() }

  /**
   * Takes its structure from the surrogate descriptor and only renames it "Action".
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Teardown.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Teardown.Action) {
    surrogateSerializer.serialize(encoder, TestReportTeardownActionSurrogate.fromModel(value))
  }
}
