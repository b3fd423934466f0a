/*
 * Holds the serializable flat form of ExampleScenario.Instance.Version, in which each primitive
 * field is split into a raw value and an underscore-prefixed Element sibling. toModel joins each
 * pair back into one model primitive, and fromModel splits them apart again. Empty extension lists
 * and null ones are treated the same way on both paths.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The key and title fields must give a non-null result from String.of, or toModel fails. The
 * description pair and content may stay null.
 */
@Serializable
public data class ExampleScenarioInstanceVersionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var key: String? = null,
  public var _key: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var content: Reference? = null,
) {
  /**
   * Null extension lists become empty lists here. The !! on key and title throws a
   * NullPointerException when String.of returns null for a pair.
   */
  public fun toModel(): ExampleScenario.Instance.Version = ExampleScenario.Instance.Version(
    id = this@ExampleScenarioInstanceVersionSurrogate.id,
    extension = this@ExampleScenarioInstanceVersionSurrogate.extension ?: listOf(),
    modifierExtension = this@ExampleScenarioInstanceVersionSurrogate.modifierExtension ?: listOf(),
    key = dev.ohs.fhir.model.r5.String.of(this@ExampleScenarioInstanceVersionSurrogate.key, this@ExampleScenarioInstanceVersionSurrogate._key)!!,
    title = dev.ohs.fhir.model.r5.String.of(this@ExampleScenarioInstanceVersionSurrogate.title, this@ExampleScenarioInstanceVersionSurrogate._title)!!,
    description = Markdown.of(this@ExampleScenarioInstanceVersionSurrogate.description, this@ExampleScenarioInstanceVersionSurrogate._description),
    content = this@ExampleScenarioInstanceVersionSurrogate.content,
  )

  public companion object {
    // takeIf turns empty extension lists into null, so an empty list becomes null here and comes
    // back as an empty list through toModel.
    public fun fromModel(model: ExampleScenario.Instance.Version): ExampleScenarioInstanceVersionSurrogate
        = ExampleScenarioInstanceVersionSurrogate(
    id = model.id,
    extension = model.extension.takeIf { it.isNotEmpty() },
    modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
    key = model.key.value,
    _key = model.key.toElement(),
    title = model.title.value,
    _title = model.title.toElement(),
    description = model.description?.value,
    _description = model.description?.toElement(),
    content = model.content)
  }
}
