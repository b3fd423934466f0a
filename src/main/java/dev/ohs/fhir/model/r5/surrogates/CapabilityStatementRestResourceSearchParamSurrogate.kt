/*
 * Converts a search-parameter entry of a CapabilityStatement REST resource between the model and a
 * flat serializable surrogate, holding each primitive as a raw value plus an `_`-prefixed Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.SearchParamType
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestResourceSearchParamSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * name and type are required. `!!` throws when the model String.of returns null for name, and
   * `type!!` throws before SearchParamType.fromCode runs when no type string was decoded. The
   * model String is fully qualified because a bare String in this file means kotlin.String.
   */
  fun toModel(): CapabilityStatement.Rest.Resource.SearchParam =
    CapabilityStatement.Rest.Resource.SearchParam(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      definition = Canonical.of(definition, _definition),
      type = Enumeration.of(SearchParamType.fromCode(type!!), _type),
      documentation = Markdown.of(documentation, _documentation),
    )

  companion object {
    // Writes type as its enum code. name and type are read without ?. because the model holds them
    // non-null, while definition and documentation may be absent and then stay null.
    fun fromModel(model: CapabilityStatement.Rest.Resource.SearchParam): CapabilityStatementRestResourceSearchParamSurrogate =
      CapabilityStatementRestResourceSearchParamSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
  }
}
