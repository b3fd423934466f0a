/*
 * Converts an ExampleScenario process between its model object and a flat serializable form in
 * which each primitive field is split into a raw value plus a companion Element. toModel joins
 * each pair with an of factory, and fromModel splits them again with value and toElement(). Empty
 * lists become null on the way out, and null lists become empty on the way in.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any of them may be absent from the input.
 */
@Serializable
internal data class ExampleScenarioProcessSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var preConditions: String? = null,
  var _preConditions: Element? = null,
  var postConditions: String? = null,
  var _postConditions: Element? = null,
  var step: List<ExampleScenario.Process.Step>? = null,
) {
  /**
   * If String.of yields null for the title pair, the !! throws, so a process without a title
   * cannot be converted.
   */
  fun toModel() =
    ExampleScenario.Process(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r4b.String.of(this.title, this._title)!!,
      description = Markdown.of(this.description, this._description),
      preConditions = Markdown.of(this.preConditions, this._preConditions),
      postConditions = Markdown.of(this.postConditions, this._postConditions),
      step = step.orEmpty(),
    )

  companion object {
    // An empty list and a missing list both come back as empty lists after toModel, so the two
    // cases cannot be told apart once converted.
    fun fromModel(model: ExampleScenario.Process) =
      ExampleScenarioProcessSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        title = model.title.value,
        _title = model.title.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        preConditions = model.preConditions?.value,
        _preConditions = model.preConditions?.toElement(),
        postConditions = model.postConditions?.value,
        _postConditions = model.postConditions?.toElement(),
        step = model.step.ifEmpty { null },
      )
  }
}
