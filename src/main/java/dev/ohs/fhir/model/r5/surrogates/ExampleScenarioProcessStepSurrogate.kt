/*
 * Converts an ExampleScenario process step to and from a flat serializable form. Each primitive
 * (number, workflow, pause) is split into a raw value field and an underscore-prefixed Element
 * field holding that primitive's element data, in the manner of FHIR JSON. fromModel flattens a
 * step before encoding, and toModel rebuilds it after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the input decodes as null
 * instead of failing.
 */
@Serializable
internal data class ExampleScenarioProcessStepSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var number: String? = null,
  var _number: Element? = null,
  @Serializable(with = ExampleScenarioProcessSerializer::class) var process: ExampleScenario.Process? = null,
  var workflow: String? = null,
  var _workflow: Element? = null,
  @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class) var operation: ExampleScenario.Process.Step.Operation? = null,
  var alternative: List<@Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class) ExampleScenario.Process.Step.Alternative>? = null,
  var pause: Boolean? = null,
  var _pause: Element? = null
) {
  /**
   * Each primitive is rebuilt from its value and Element pair through the type's of factory, and
   * null lists become empty lists.
   */
  fun toModel() =
    ExampleScenario.Process.Step(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      number = dev.ohs.fhir.model.r5.String.of(number, _number),
      process = process,
      workflow = Canonical.of(workflow, _workflow),
      operation = operation,
      alternative = alternative.orEmpty(),
      pause = dev.ohs.fhir.model.r5.Boolean.of(pause, _pause)
    )

  companion object {
    // Empty lists are stored as null, and toModel turns null back into an empty list, so a round
    // trip keeps an empty list empty.
    fun fromModel(model: ExampleScenario.Process.Step) =
      ExampleScenarioProcessStepSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        number = model.number?.value,
        _number = model.number?.toElement(),
        process = model.process,
        workflow = model.workflow?.value,
        _workflow = model.workflow?.toElement(),
        operation = model.operation,
        alternative = model.alternative.ifEmpty { null },
        pause = model.pause?.value,
        _pause = model.pause?.toElement()
      )
  }
}
