/*
 * Encodes and decodes ExampleScenario.VersionAlgorithm through
 * ExampleScenarioVersionAlgorithmSurrogate: serialize converts the model with fromModel and writes
 * the surrogate with its own serializer, while deserialize reads a surrogate and turns it back
 * with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioVersionAlgorithmSerializer : KSerializer<ExampleScenario.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ExampleScenarioVersionAlgorithmSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name VersionAlgorithm, so the encoded shape
   * is exactly the surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ExampleScenarioVersionAlgorithmSurrogate.fromModel(value))
  }
}
