/*
 * Converts a ValueSet expansion contains entry between the domain model and a flat serializable
 * form that mirrors FHIR JSON. In that form each primitive's value and its Element data sit in
 * separate fields. toModel joins each pair through the matching type's of factory. fromModel
 * splits each model primitive into its value and its toElement result. Empty model lists map to
 * null fields, and null fields map back to empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionContainsSerializer
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4.Boolean as FhirBoolean
import dev.ohs.fhir.model.r4.String as FhirString

/**
 * Each primitive has a companion field with a leading underscore that holds its Element, matching
 * the FHIR JSON convention of putting a primitive's id and extensions under "_name".
 */
@Serializable
data class ValueSetExpansionContainsSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var abstract: Boolean? = null,
  var _abstract: Element? = null,
  var inactive: Boolean? = null,
  var _inactive: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var designation:
    List<
      @Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class)
      ValueSet.Compose.Include.Concept.Designation
    >? =
    null,
  var contains:
    List<
      @Serializable(with = ValueSetExpansionContainsSerializer::class) ValueSet.Expansion.Contains
    >? =
    null,
) {
  /**
   * Each value is passed to of together with its Element, so code "abc" with a null _code becomes
   * Code.of("abc", null). Nested contains entries were already decoded by their own serializer and
   * are passed through unchanged.
   */
  fun toModel() =
    ValueSet.Expansion.Contains(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      system = Uri.of(system, _system),
      abstract = FhirBoolean.of(abstract, _abstract),
      inactive = FhirBoolean.of(inactive, _inactive),
      version = FhirString.of(version, _version),
      code = Code.of(code, _code),
      display = FhirString.of(display, _display),
      designation = designation.orEmpty(),
      contains = contains.orEmpty(),
    )

  companion object {
    // ifEmpty { null } turns an entry with no extensions into a null list, so the field can be
    // left out of the output. A null model.system leaves both system and _system null.
    fun fromModel(model: ValueSet.Expansion.Contains) =
      ValueSetExpansionContainsSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
        designation = model.designation.ifEmpty { null },
        contains = model.contains.ifEmpty { null },
      )
  }
}
