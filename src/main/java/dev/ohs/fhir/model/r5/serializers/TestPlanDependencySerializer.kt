/*
 * Serializes TestPlan.Dependency by delegating to its surrogate. fromModel is used on the way out,
 * and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanDependencySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanDependencySerializer : KSerializer<TestPlan.Dependency> {
  internal val surrogateSerializer by lazy { TestPlanDependencySurrogate.serializer() }

  /**
   * Named "Dependency" but structured exactly like the surrogate's descriptor. It is created
   * lazily on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Dependency", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestPlan.Dependency =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestPlan.Dependency) {
    surrogateSerializer.serialize(encoder, TestPlanDependencySurrogate.fromModel(value))
  }
}
