/*
 * Converts a capability statement search parameter between its model form and a flat serializable
 * shape, where each primitive's value and its element metadata sit in paired fields such as name
 * and _name. toModel rebuilds typed values from each pair, and fromModel splits them apart again,
 * turning empty extension lists into null where toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement.Rest.Resource.SearchParam
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementRestResourceSearchParamSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var definition: String? = null,
  public var _definition: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
) {
  /**
   * Name and type are required: a null name result or a missing type code throws
   * NullPointerException here, while definition and documentation may stay null.
   */
  public fun toModel(): SearchParam = SearchParam(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
    definition = Canonical.of(definition, _definition),
    type = Enumeration.of(SearchParamType.fromCode(type!!), _type),
    documentation = Markdown.of(documentation, _documentation),
  )

  public companion object {
    // Optional members use safe calls, so absent definition or documentation leaves both paired
    // fields null.
    public fun fromModel(model: SearchParam):
        CapabilityStatementRestResourceSearchParamSurrogate = CapabilityStatementRestResourceSearchParamSurrogate(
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
