/*
 * Serializes TestPlan.TestCase.TestRun via its surrogate. deserialize decodes a surrogate and
 * converts it with toModel, and serialize encodes the result of fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseTestRunSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseTestRunSerializer : KSerializer<TestPlan.TestCase.TestRun> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseTestRunSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("TestRun", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, because the call is passed directly to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): TestPlan.TestCase.TestRun =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase.TestRun) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseTestRunSurrogate.fromModel(value))
  }
}
