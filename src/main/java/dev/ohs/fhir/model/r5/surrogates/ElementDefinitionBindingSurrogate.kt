/*
 * Converts an element-definition binding between its model form and a flat serializable form. In
 * the flat form each primitive field is split in two: the plain value as a string, and an
 * underscore-prefixed Element holding that value's own metadata. toModel joins each pair back into
 * one typed value, and the companion's fromModel splits a model back into pairs.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBindingAdditionalSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.BindingStrength
import kotlinx.serialization.Serializable

/**
 * Surrogate for [ElementDefinition.Binding] to enable serialization.
 */
@Serializable
internal data class ElementDefinitionBindingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var strength: String? = null,
  var _strength: Element?= null,
  var description: String? = null,
  var _description: Element?= null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var additional: List<@Serializable(with = ElementDefinitionBindingAdditionalSerializer::class) ElementDefinition.Binding.Additional>? = null
) {

  /**
   * Strength must be present: a null strength throws at the non-null assertion before
   * BindingStrength.fromCode runs. A null extension or additional list becomes an empty list.
   */
  fun toModel(): ElementDefinition.Binding {
    return ElementDefinition.Binding(
      id = id,
      extension = extension.orEmpty(),
      strength = Enumeration.of(
        value = BindingStrength.fromCode(strength!!),
        element = _strength
      ),
      description = Markdown.of(description,_description),
      valueSet = Canonical.of(valueSet,_valueSet),
      additional = additional.orEmpty()
    )
  }

  companion object {
    /**
     * Empty extension and additional lists are stored as null, which is the constructor default.
     * toModel turns them back into empty lists, so a round trip keeps them empty.
     */
    fun fromModel(model: ElementDefinition.Binding): ElementDefinitionBindingSurrogate {
      return ElementDefinitionBindingSurrogate(
        id = model.id,
        extension = if (model.extension.isNotEmpty()) model.extension else null,
        strength = model.strength.value?.code,
        _strength = model.strength.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        additional = if (model.additional.isNotEmpty()) model.additional else null
      )
    }
  }
}
