/*
 * Maps ExampleScenario.Instance.StructureProfile through its surrogate: serialize converts the
 * model with fromModel and writes the surrogate, and deserialize reads a surrogate and calls
 * toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioInstanceStructureProfileSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioInstanceStructureProfileSerializer : KSerializer<ExampleScenario.Instance.StructureProfile> {
  internal val surrogateSerializer by lazy { ExampleScenarioInstanceStructureProfileSurrogate.serializer() }

  /**
   * Shares the surrogate's element layout but renames it StructureProfile; like
   * surrogateSerializer, it is created lazily on first access.
   */
  override val descriptor by lazy { SerialDescriptor("StructureProfile", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Instance.StructureProfile =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Instance.StructureProfile) {
    surrogateSerializer.serialize(encoder, ExampleScenarioInstanceStructureProfileSurrogate.fromModel(value))
  }
}
