/*
 * Converts an example-scenario alternative step between a serializable form and the model type. In
 * the serializable form, each primitive value and its element metadata sit in separate fields.
 * toModel merges each value with its underscore companion and turns missing lists into empty ones.
 * fromModel splits each value from its metadata again and stores empty lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioProcessStepAlternativeSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  
  public var description: String? = null,
  public var _description: Element? = null,
  
  public var step: List<ExampleScenario.Process.Step>? = null,
) {
  /**
   * Title is required here: the `!!` throws a NullPointerException whenever String.of yields null
   * for the title and _title pair, whereas description may stay null.
   */
  public fun toModel(): ExampleScenario.Process.Step.Alternative =
    ExampleScenario.Process.Step.Alternative(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title)!!,
      description = Markdown.of(description, _description),
      step = step ?: emptyList(),
    )
  public companion object {
    // Optional description leaves both description fields null when absent; the step list is
    // passed through as is, except that an empty list becomes null.
    public fun fromModel(model: ExampleScenario.Process.Step.Alternative):
        ExampleScenarioProcessStepAlternativeSurrogate =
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
