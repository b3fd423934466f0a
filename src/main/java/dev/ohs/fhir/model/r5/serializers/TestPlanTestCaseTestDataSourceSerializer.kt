/*
 * Serializes TestPlan.TestCase.TestData.Source by delegating to its surrogate. Conversion to and
 * from the model happens through toModel and fromModel around the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseTestDataSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseTestDataSourceSerializer : KSerializer<TestPlan.TestCase.TestData.Source> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseTestDataSourceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  /**
   * Reads a surrogate from the supplied decoder and converts it. Any format that the surrogate's
   * serializer handles is accepted.
   */
  override fun deserialize(decoder: Decoder): TestPlan.TestCase.TestData.Source =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase.TestData.Source) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseTestDataSourceSurrogate.fromModel(value))
  }
}
