/*
 * Converts one FHIR R4B ValueSet expansion Contains entry to and from a flat serializable form. In
 * that form each primitive is split into a raw value field and an underscore-prefixed Element
 * field, which holds the primitive's id and extensions as in FHIR JSON. toModel joins each pair
 * back into a typed primitive, and fromModel splits it again. Nested contains entries go through
 * ValueSetExpansionContainsSerializer, so the same mapping applies at every depth.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.ValueSet.Expansion.Contains
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionContainsSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object that leaves out any key still decodes, and lists
 * use the element serializers named here.
 */
@Serializable
public data class ValueSetExpansionContainsSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var abstract: kotlin.Boolean? = null,
  var _abstract: Element? = null,
  var inactive: kotlin.Boolean? = null,
  var _inactive: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var designation: List<@Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class) ValueSet.Compose.Include.Concept.Designation>? = null,
  var contains: List<@Serializable(with = ValueSetExpansionContainsSerializer::class) Contains>? = null,
) {

  /**
   * A missing list becomes an empty list, so the model never holds a null extension, designation
   * or contains list; each primitive is rebuilt from its value and its underscore Element
   * together.
   */
  public fun toModel(): Contains = Contains(
		id = id,
		extension = extension ?: emptyList(),
		modifierExtension = modifierExtension ?: emptyList(),
		system = Uri.of(system, _system),
		abstract = dev.ohs.fhir.model.r4b.Boolean.of(abstract, _abstract),
		inactive = dev.ohs.fhir.model.r4b.Boolean.of(inactive, _inactive),
		version = dev.ohs.fhir.model.r4b.String.of(version, _version),
		code = Code.of(code, _code),
		display = dev.ohs.fhir.model.r4b.String.of(display, _display),
		designation = designation ?: emptyList(),
		contains = contains ?: emptyList(),
  )

  public companion object {
    // An empty list maps to null, so a model whose contains list is empty gives contains = null
    // here, and toModel turns it back into an empty list; an absent primitive gives null in both
    // of its fields.
    public fun fromModel(model: Contains): ValueSetExpansionContainsSurrogate =
        ValueSetExpansionContainsSurrogate(
			id = model.id,
			extension = model.extension.takeIf { it.isNotEmpty() },
			modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
			system = model.system?.value,
			_system = model.system?.toElement(),
			abstract = model.abstract?.value,
			_abstract = model.abstract?.toElement(),
			inactive = model.inactive?.value,
			_inactive = model.inactive?.toElement(),
			version = model.version?.value,
			_version = model.version?.toElement(),
			code = model.code?.value,
			_code = model.code?.toElement(),
			display = model.display?.value,
			_display = model.display?.toElement(),
			designation = model.designation.takeIf { it.isNotEmpty() },
			contains = model.contains.takeIf { it.isNotEmpty() },
			)
  }
}
