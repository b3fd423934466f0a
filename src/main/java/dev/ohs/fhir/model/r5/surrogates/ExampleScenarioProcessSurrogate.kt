/*
 * Converts an ExampleScenario.Process model to and from a flat serializable shape laid out like
 * FHIR JSON. In that layout a primitive's value sits under its own name, and its id and extensions
 * sit in a sibling field with a leading underscore. toModel folds each value and underscore pair
 * into one typed primitive and turns absent lists into empty ones. fromModel splits the primitives
 * apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts JSON that omits any of them. Whether title is
 * present is checked only later, in toModel.
 */
@Serializable
internal data class ExampleScenarioProcessSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var preConditions: String? = null,
  var _preConditions: Element? = null,
  var postConditions: String? = null,
  var _postConditions: Element? = null,
  var step: List<@Serializable(with = ExampleScenarioProcessStepSerializer::class) ExampleScenario.Process.Step>? = null,
) {
  /**
   * title is the one mandatory primitive: String.of receives the value and its element, and the !!
   * throws a NullPointerException if that gives null. The three Markdown fields stay nullable, so
   * their of calls carry no !!.
   */
  fun toModel(): ExampleScenario.Process =
    ExampleScenario.Process(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r5.String.of(title, _title)!!,
      description = Markdown.of(description, _description),
      preConditions = Markdown.of(preConditions, _preConditions),
      postConditions = Markdown.of(postConditions, _postConditions),
      step = step.orEmpty(),
    )

  companion object {
    // title is read without a null check because the model's title is non-null. Empty lists are
    // written as null, and toModel's orEmpty turns them back into empty lists.
    fun fromModel(model: ExampleScenario.Process): ExampleScenarioProcessSurrogate =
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
