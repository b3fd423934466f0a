/*
 * Converts TestPlan.TestCase.Assertion to and from its surrogate for serialization. The surrogate
 * serializer does all reading and writing, and fromModel and toModel translate at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseAssertionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseAssertionSerializer : KSerializer<TestPlan.TestCase.Assertion> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseAssertionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Assertion", surrogateSerializer.descriptor) }

  /**
   * Decodes from whatever decoder is supplied, because nothing here requires JSON. toModel is
   * applied to the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): TestPlan.TestCase.Assertion =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase.Assertion) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseAssertionSurrogate.fromModel(value))
  }
}
