/*
 * Converts ExampleScenario.Process.Step to ExampleScenarioProcessStepSurrogate on the way out and
 * back on the way in, delegating the field-level encoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioProcessStepSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepSerializer : KSerializer<ExampleScenario.Process.Step> {
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepSurrogate.serializer() }

  /**
   * The descriptor copies the surrogate's structure and only changes the serial name to Step.
   */
  override val descriptor by lazy { SerialDescriptor("Step", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs first, so the surrogate holds exactly the data that is written.
   */
  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepSurrogate.fromModel(value))
  }
}
