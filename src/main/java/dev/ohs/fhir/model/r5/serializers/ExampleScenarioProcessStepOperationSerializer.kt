/*
 * Serializer for ExampleScenario.Process.Step.Operation that does no work of its own beyond
 * converting between the model and ExampleScenarioProcessStepOperationSurrogate; the surrogate's
 * serializer reads and writes the actual fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.surrogates.ExampleScenarioProcessStepOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExampleScenarioProcessStepOperationSerializer : KSerializer<ExampleScenario.Process.Step.Operation> {
  internal val surrogateSerializer by lazy { ExampleScenarioProcessStepOperationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * Uses whatever decoder it is given, JSON or not, and any decoding failure surfaces from the
   * surrogate serializer before toModel runs.
   */
  override fun deserialize(decoder: Decoder): ExampleScenario.Process.Step.Operation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExampleScenario.Process.Step.Operation) {
    surrogateSerializer.serialize(encoder, ExampleScenarioProcessStepOperationSurrogate.fromModel(value))
  }
}
