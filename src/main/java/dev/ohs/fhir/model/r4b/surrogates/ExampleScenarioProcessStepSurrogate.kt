/*
 * Gives Process.Step a flat kotlinx.serialization form, with fromModel filling it from a model and
 * toModel rebuilding a model from it. The nested process, operation and alternative entries are
 * written by the serializers named in their annotations, while extensions go through
 * ExtensionSerializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario.Process
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized form of [Process.Step]: the primitive `pause` is split into its raw value and its
 * `_pause` element, and empty lists are written as absent.
 */
@Serializable
internal data class ExampleScenarioProcessStepSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var process: List<@Serializable(with = ExampleScenarioProcessSerializer::class) Process>? = null,
  var pause: Boolean? = null,
  var _pause: Element? = null,
  @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class)
  var operation: Process.Step.Operation? = null,
  var alternative: List<
    @Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class) Process.Step.Alternative
  >? = null,
) {
  /**
   * Lists that are absent after decoding become empty lists, so the model never holds a null list.
   * Pause is rebuilt from both pause and _pause through Boolean.of, so an element read from _pause
   * is kept together with the value.
   */
  fun toModel(): Process.Step = Process.Step(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    process = process ?: emptyList(),
    pause = dev.ohs.fhir.model.r4b.Boolean.of(pause, _pause),
    operation = operation,
    alternative = alternative ?: emptyList(),
  )

  companion object {
    // A step with a null pause leaves both pause and _pause null. Otherwise both are read from the
    // same primitive, so toModel can join them again. An empty process list becomes null here and
    // an empty list again in toModel.
    fun fromModel(model: Process.Step): ExampleScenarioProcessStepSurrogate = ExampleScenarioProcessStepSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      process = model.process.ifEmpty { null },
      pause = model.pause?.value,
      _pause = model.pause?.toElement(),
      operation = model.operation,
      alternative = model.alternative.ifEmpty { null },
    )
  }
}
