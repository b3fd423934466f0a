/*
 * Converts a capability statement's REST resource search parameter between its domain model and a
 * flat serializable form, where each primitive sits beside an underscore-prefixed Element holding
 * that value's element data. toModel rebuilds the model after decoding, and fromModel flattens it
 * before encoding. Extension lists go from null to empty on the way in and from empty back to null
 * on the way out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.SearchParamType
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementRestResourceSearchParamSurrogate(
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
   * Name and type are required here: the !! after building name throws if of returns null, and
   * type!! throws when no type code was decoded, while definition and documentation simply stay
   * null.
   */
  fun toModel(): CapabilityStatement.Rest.Resource.SearchParam =
    CapabilityStatement.Rest.Resource.SearchParam(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name)!!,
      definition = Canonical.of(this.definition, this._definition),
      type = Enumeration.of(SearchParamType.fromCode(this.type!!), this._type),
      documentation = Markdown.of(this.documentation, this._documentation),
    )

  companion object {
    // Only optional fields are null-checked; name and type are read directly, and a type without a
    // value yields a null code.
    fun fromModel(
      model: CapabilityStatement.Rest.Resource.SearchParam,
    ): CapabilityStatementRestResourceSearchParamSurrogate =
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
