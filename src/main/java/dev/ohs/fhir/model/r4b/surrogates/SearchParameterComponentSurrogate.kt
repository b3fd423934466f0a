/*
 * Converts a search parameter component between its domain model and a flat, serializable form.
 * The form keeps each primitive's value apart from its companion Element. toModel builds the model
 * after decoding, and fromModel builds this form before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SearchParameter
import dev.ohs.fhir.model.r4b.String as FhirString
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field pairs with the same-named value field, holding that primitive's Element
 * part separately from its raw string.
 */
@Serializable
internal data class SearchParameterComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,

) {

  /**
   * Null extension lists become empty lists, and the !! throws if Canonical.of or FhirString.of
   * returns null for a value and Element pair.
   */
  fun toModel(): SearchParameter.Component =
    SearchParameter.Component(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      definition = Canonical.of(definition, _definition)!!,
      expression = FhirString.of(expression, _expression)!!,
    )

  companion object {
    // Empty lists are stored as null, mirroring toModel's null-to-empty mapping, so an empty list
    // comes back empty after a round trip.
    fun fromModel(model: SearchParameter.Component): SearchParameterComponentSurrogate =
      SearchParameterComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        definition = model.definition.value,
        _definition = model.definition.toElement(),
        expression = model.expression.value,
        _expression = model.expression.toElement(),
      )
  }
}
