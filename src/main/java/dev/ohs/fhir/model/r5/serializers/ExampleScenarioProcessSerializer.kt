/*
 * Serializes ExampleScenario.Process by converting it to ExampleScenarioProcessSurrogate with
 * fromModel, and deserializes by decoding that surrogate and calling toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioProcessSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessSerializer : KSerializer<ExampleScenario.Process> {
  internal val surrogateSerializer by lazy { ExampleScenarioProcessSurrogate.serializer() }

  /**
   * Serial name Process over the surrogate's descriptor, so both expose the same elements.
   */
  override val descriptor by lazy { SerialDescriptor("Process", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is converted before any output is written.
   */
  override fun serialize(encoder: Encoder, value: ExampleScenario.Process) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessSurrogate.fromModel(value))
  }
}
