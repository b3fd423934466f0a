/*
 * Moves an ExampleScenario process step alternative between its model form and a flat serializable
 * form. fromModel builds the surrogate before encoding, and toModel rebuilds the model after
 * decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ExampleScenario.Process.Step.Alternative]. Primitive values are kept apart from their
 * companion [Element]s (`_title`, `_description`), and empty lists are stored as null.
 */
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
   * Null lists come back as empty lists. The title is rebuilt from the value and _title pair, and
   * the !! throws if String.of gives null, so a decoded surrogate must carry a title. The
   * description may stay null.
   */
  public fun toModel(): ExampleScenario.Process.Step.Alternative =
    ExampleScenario.Process.Step.Alternative(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r4.String.of(title, _title)!!,
      description = Markdown.of(description, _description),
      step = step.orEmpty(),
    )

  public companion object {
    // The model's title is not nullable, so title and _title are always filled from it. The
    // description pair is written only when a description exists, and otherwise both stay null.
    public fun fromModel(model: ExampleScenario.Process.Step.Alternative): ExampleScenarioProcessStepAlternativeSurrogate =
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
