/*
 * Converts an ElementDefinition.Example to and from a flat serializable shape in which the label's
 * primitive value and its element data sit in separate label and _label fields. toModel joins the
 * two back into one label, and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionExampleValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ElementDefinitionExampleSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var label: String? = null,
  var _label: Element? = null,
  @Serializable(with = ElementDefinitionExampleValueSerializer::class)
  var value: ElementDefinition.Example.Value
) {
  /**
   * The label is required, so the !! throws if String.of returns null for the label and _label
   * pair.
   */
  fun toModel(): ElementDefinition.Example {
    return ElementDefinition.Example(
      id = id,
      extension = extension ?: emptyList(),
      label = dev.ohs.fhir.model.r4.String.of(label, _label)!!,
      value = value
    )
  }

  companion object {
    /**
     * An empty extension list is stored as null, and toModel turns that null back into an empty
     * list.
     */
    fun fromModel(model: ElementDefinition.Example): ElementDefinitionExampleSurrogate {
      return ElementDefinitionExampleSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        label = model.label.value,
        _label = model.label.toElement(),
        value = model.value
      )
    }
  }
}
