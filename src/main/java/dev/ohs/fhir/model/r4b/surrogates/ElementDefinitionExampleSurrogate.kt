/*
 * Mirrors ElementDefinition.Example for serialization, splitting label into a plain string plus
 * its companion Element, and encoding value through a dedicated serializer; fromModel and toModel
 * convert in each direction.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionExampleValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ElementDefinitionExampleSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var label: kotlin.String? = null,
  public var _label: Element? = null,
  @Serializable(ElementDefinitionExampleValueSerializer::class)
  public var value: ElementDefinition.Example.`Value`,
) {

  /**
   * A null extension list becomes empty; label is rebuilt from both label parts, and the !! throws
   * if String.of returns null.
   */
  public fun toModel(): ElementDefinition.Example = ElementDefinition.Example(id, extension ?: emptyList(),
      label = dev.ohs.fhir.model.r4b.String.of(label, _label)!!, value = value)

  public companion object {
    // An empty extension list is stored as null, the reverse of toModel.
    public fun fromModel(model: ElementDefinition.Example): ElementDefinitionExampleSurrogate =
        ElementDefinitionExampleSurrogate(model.id, model.extension.ifEmpty { null },
        model.label.value, _label = model.label.toElement(), value = model.value)
  }
}
