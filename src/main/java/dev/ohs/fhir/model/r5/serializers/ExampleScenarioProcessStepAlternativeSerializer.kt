/*
 * Round-trips ExampleScenario.Process.Step.Alternative through
 * ExampleScenarioProcessStepAlternativeSurrogate: writing goes model, fromModel, surrogate
 * serializer; reading goes surrogate serializer, toModel, model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioProcessStepAlternativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepAlternativeSerializer : KSerializer<ExampleScenario.Process.Step.Alternative> {
  /**
   * Lazy, so the surrogate serializer is looked up only when this object first encodes, decodes or
   * reports its descriptor.
   */
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepAlternativeSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the name Alternative.
   */
  override val descriptor by lazy { SerialDescriptor("Alternative", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step.Alternative =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step.Alternative) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepAlternativeSurrogate.fromModel(value))
  }
}
