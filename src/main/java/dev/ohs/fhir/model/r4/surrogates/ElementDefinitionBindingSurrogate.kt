/*
 * Flattens an element-definition binding into a serializable shape and rebuilds it. Each primitive
 * value is held as a plain string beside an underscore-prefixed Element that carries that value's
 * own id and extensions. toModel and fromModel pair each string with its Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.BindingStrength
import kotlinx.serialization.Serializable

/**
 * The extension entries are serialized through ExtensionSerializer.
 */
@Serializable
public data class ElementDefinitionBindingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var strength: String? = null,
  var `_strength`: Element? = null,
  var description: String? = null,
  var `_description`: Element? = null,
  var valueSet: String? = null,
  var `_valueSet`: Element? = null
) {

  /**
   * strength must be present: a null strength makes the !! throw NullPointerException before any
   * model is built. A missing extension list becomes an empty list. Description and valueSet are
   * passed on together with their Elements.
   */
  public fun toModel(): ElementDefinition.Binding = ElementDefinition.Binding(
    id = id,
    extension = extension ?: listOf(),
    strength = Enumeration.of(
      value = BindingStrength.fromCode(code = strength!!),
      element = `_strength`
    ),
    description = dev.ohs.fhir.model.r4.String.of(value = description, element = `_description`),
    valueSet = Canonical.of(value = valueSet, element = `_valueSet`)
  )

  public companion object {

    // An empty extension list maps back to null, the reverse of toModel. Strength is stored by its
    // code, so for example the code "required" would round-trip through BindingStrength.fromCode.
    public fun fromModel(model: ElementDefinition.Binding): ElementDefinitionBindingSurrogate =
        ElementDefinitionBindingSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      strength = model.strength.value?.code,
      `_strength` = model.strength.toElement(),
      description = model.description?.value,
      `_description` = model.description?.toElement(),
      valueSet = model.valueSet?.value,
      `_valueSet` = model.valueSet?.toElement()
    )
  }
}
