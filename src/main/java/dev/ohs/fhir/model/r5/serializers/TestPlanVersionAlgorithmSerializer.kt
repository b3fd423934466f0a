/*
 * Maps TestPlan.VersionAlgorithm through its surrogate for serialization. All reading and writing
 * are done by the surrogate's serializer, which is created lazily.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.surrogates.TestPlanVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestPlanVersionAlgorithmSerializer : KSerializer<TestPlan.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { TestPlanVersionAlgorithmSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestPlan.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is converted with fromModel before encoding starts, so a conversion failure writes
   * nothing from this method.
   */
  override fun serialize(encoder: Encoder, value: TestPlan.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, TestPlanVersionAlgorithmSurrogate.fromModel(value))
  }
}
