/*
 * Serializes TestReport.Test.Action through TestReportTestActionSurrogate. Encoding goes from
 * model to surrogate with fromModel and then through the surrogate's serializer. Decoding takes
 * the reverse path and ends in toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportTestActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTestActionSerializer : KSerializer<TestReport.Test.Action> {
  internal val surrogateSerializer: KSerializer<TestReportTestActionSurrogate> by lazy { TestReportTestActionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Test.Action = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion runs on every call, and the only state this object keeps is the lazily built
   * surrogate serializer and descriptor.
   */
  override fun serialize(encoder: Encoder, value: TestReport.Test.Action) {
    surrogateSerializer.serialize(encoder, TestReportTestActionSurrogate.fromModel(value))
  }
}
