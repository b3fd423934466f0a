/*
 * Converts between ExampleScenario.Process and a flat serializable shape in which each primitive
 * field is split into a raw value and an underscore-prefixed Element. toModel rebuilds the model
 * from each value and Element pair, and fromModel splits the model back into those pairs.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioProcessSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var preConditions: String? = null,
  public var _preConditions: Element? = null,
  public var postConditions: String? = null,
  public var _postConditions: Element? = null,
  public var step:
    List<
      @Serializable(with = ExampleScenarioProcessStepSerializer::class) ExampleScenario.Process.Step
    >? =
    null,
) {
  /**
   * Null lists become empty lists, and each Markdown field is built from its value and Element
   * pair. title is required: if String.of yields null, the !! throws a NullPointerException and
   * conversion fails.
   */
  public fun toModel(): ExampleScenario.Process =
    ExampleScenario.Process(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r4.String.of(title, _title)!!,
      description = Markdown.of(description, _description),
      preConditions = Markdown.of(preConditions, _preConditions),
      postConditions = Markdown.of(postConditions, _postConditions),
      step = step.orEmpty(),
    )

  public companion object {
    public fun fromModel(model: ExampleScenario.Process): ExampleScenarioProcessSurrogate =
      with(model) {
        // This is the inverse of toModel: empty lists map back to null, so a null list survives a
        // round trip as null. title is read without a null check because the model property is
        // non-null.
        ExampleScenarioProcessSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          title = title.value,
          _title = title.toElement(),
          description = description?.value,
          _description = description?.toElement(),
          preConditions = preConditions?.value,
          _preConditions = preConditions?.toElement(),
          postConditions = postConditions?.value,
          _postConditions = postConditions?.toElement(),
          step = step.ifEmpty { null },
        )
      }
  }
}
