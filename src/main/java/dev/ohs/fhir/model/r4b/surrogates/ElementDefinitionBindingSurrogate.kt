/*
 * Mirrors the JSON shape of an element definition binding, where each primitive value and its
 * element metadata travel as separate paired properties, such as strength and _strength. toModel
 * folds each pair into one typed value, and fromModel splits them back apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.BindingStrength
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionBindingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var strength: String? = null,
  var _strength: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
) {
  /**
   * A null strength makes the !! assertion throw a NullPointerException before any binding is
   * built; a null extension list becomes an empty list.
   */
  fun toModel(): ElementDefinition.Binding {
    return ElementDefinition.Binding(
      id = id,
      extension = extension ?: emptyList(),
      strength = Enumeration.of(BindingStrength.fromCode(strength!!), _strength),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      valueSet = Canonical.of(valueSet, _valueSet),
    )
  }

  companion object {
    /**
     * An empty extension list is stored as null, so an empty list and an absent list give the same
     * surrogate.
     */
    fun fromModel(model: ElementDefinition.Binding): ElementDefinitionBindingSurrogate {
      return ElementDefinitionBindingSurrogate(
        id = model.id,
        extension = model.extension?.ifEmpty { null },
        strength = model.strength?.value?.code,
        _strength = model.strength?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
      )
    }
  }
}
