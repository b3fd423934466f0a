/*
 * Converts TestPlan.TestCase.TestRun.Script.Source to and from its surrogate. The surrogate's
 * serializer handles the format, and toModel and fromModel handle the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseTestRunScriptSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseTestRunScriptSourceSerializer : KSerializer<TestPlan.TestCase.TestRun.Script.Source> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseTestRunScriptSourceSurrogate.serializer() }

  /**
   * Lazily reuses the surrogate's descriptor under the serial name "Source", so the surrogate
   * serializer is built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestPlan.TestCase.TestRun.Script.Source =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase.TestRun.Script.Source) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseTestRunScriptSourceSurrogate.fromModel(value))
  }
}
