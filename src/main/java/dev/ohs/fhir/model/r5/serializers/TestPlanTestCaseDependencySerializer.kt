/*
 * Serializes TestPlan.TestCase.Dependency through its surrogate. The surrogate's serializer,
 * created on first use, backs the descriptor and both methods.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanTestCaseDependencySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanTestCaseDependencySerializer : KSerializer<TestPlan.TestCase.Dependency> {
  internal val surrogateSerializer by lazy { TestPlanTestCaseDependencySurrogate.serializer() }

  /**
   * The serial name is "Dependency", and the structure is taken from the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Dependency", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestPlan.TestCase.Dependency =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.TestCase.Dependency) {
    surrogateSerializer.serialize(encoder, TestPlanTestCaseDependencySurrogate.fromModel(value))
  }
}
