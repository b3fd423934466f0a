/*
 * Maps TestPlan.TestCase through its surrogate. deserialize turns a decoded surrogate into the
 * model with toModel, and serialize writes fromModel's result.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseSerializer : KSerializer<TestPlan.TestCase> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseSurrogate.serializer() }

  /**
   * Created lazily by renaming the surrogate's descriptor to "TestCase".
   */
  override val descriptor by lazy { SerialDescriptor("TestCase", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestPlan.TestCase =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseSurrogate.fromModel(value))
  }
}
