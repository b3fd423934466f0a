/*
 * Converts between the serialized shape of an example-scenario step alternative and its model
 * type. Each primitive field travels as a plain value plus an underscore-prefixed Element. toModel
 * merges each pair into one model value, and fromModel splits it again. Null lists become empty
 * lists on the way in, and empty lists become null on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExampleScenarioProcessStepAlternativeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var step:
    List<
      @Serializable(with = ExampleScenarioProcessStepSerializer::class) ExampleScenario.Process.Step
    >? =
    null,
) {
  /**
   * The !! throws if String.of yields null for the title pair, because the model requires a title,
   * while a null description stays allowed.
   */
  fun toModel(): ExampleScenario.Process.Step.Alternative {
    return ExampleScenario.Process.Step.Alternative(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title)!!,
      description = Markdown.of(value = description, element = _description),
      step = step ?: listOf(),
    )
  }

  companion object {
    /**
     * ifEmpty { null } turns empty lists into null, mirroring the null-to-empty rule in toModel.
     */
    fun fromModel(model: ExampleScenario.Process.Step.Alternative) =
      ExampleScenarioProcessStepAlternativeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        title = model.title.value,
        _title = model.title.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        step = model.step.ifEmpty { null },
      )
  }
}
