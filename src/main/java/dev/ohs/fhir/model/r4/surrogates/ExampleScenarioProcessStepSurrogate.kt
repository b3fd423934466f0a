/*
 * Maps a step of an example-scenario process between its serializable surrogate and the model. A
 * step can hold nested processes, one operation and a list of alternatives, and each of these is
 * encoded by its own serializer. pause is the only primitive: it is split into value and _pause on
 * the way out and joined by Boolean.of on the way in. Every list becomes null when empty on the
 * way out and empty when null on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExampleScenarioProcessStepSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var process: List<@Serializable(with = ExampleScenarioProcessSerializer::class) ExampleScenario.Process>? = null,
  var pause: Boolean? = null,
  var _pause: Element? = null,
  @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class)
  var operation: ExampleScenario.Process.Step.Operation? = null,
  var alternative: List<@Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class) ExampleScenario.Process.Step.Alternative>? = null,
) {
  fun toModel(): ExampleScenario.Process.Step =
    ExampleScenario.Process.Step(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      process = process.orEmpty(),
      pause = dev.ohs.fhir.model.r4.Boolean.of(pause, _pause),
      operation = operation,
      alternative = alternative.orEmpty(),
    )

  companion object {
    fun fromModel(model: ExampleScenario.Process.Step): ExampleScenarioProcessStepSurrogate =
      ExampleScenarioProcessStepSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        process = model.process.takeIf { it.isNotEmpty() },
        pause = model.pause?.value,
        _pause = model.pause?.toElement(),
        operation = model.operation,
        alternative = model.alternative.takeIf { it.isNotEmpty() },
      )
  }
}
