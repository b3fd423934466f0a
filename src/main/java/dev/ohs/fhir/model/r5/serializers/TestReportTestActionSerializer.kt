/*
 * Encodes and decodes TestReport.Test.Action by delegating to the TestReportTestActionSurrogate
 * serializer. It converts with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportTestActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTestActionSerializer : KSerializer<TestReport.Test.Action> {
  internal val surrogateSerializer by lazy { TestReportTestActionSurrogate.serializer() }

  /**
   * Uses the serial name "Action", the same as the other action serializers here. The element
   * layout comes entirely from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Test.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Test.Action) {
    surrogateSerializer.serialize(encoder, TestReportTestActionSurrogate.fromModel(value))
  }
}
