/*
 * Converts a code system version between its JSON surrogate form and the model type. `toModel`
 * joins each primitive value with its `_` element into one model primitive. For the `language` and
 * `property` lists it pairs values and elements by position. `fromModel` splits each primitive
 * back into a value and an element, writing empty or all-null lists as null so they are left out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TerminologyCapabilitiesCodeSystemVersionFilterSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Surrogate wire representation for [TerminologyCapabilities.CodeSystem.Version]. Each primitive
 * field carries its value and its `_field` element as separate entries.
 */
@Serializable data class TerminologyCapabilitiesCodeSystemVersionSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val code: String? = null,
  @SerialName("_code") val _code: Element? = null,
  val isDefault: Boolean? = null,
  @SerialName("_isDefault") val _isDefault: Element? = null,
  val compositional: Boolean? = null,
  @SerialName("_compositional") val _compositional: Element? = null,
  val language: List<String?>? = null,
  @SerialName("_language") val _language: List<Element?>? = null,
  val filter: List<@Serializable(with = TerminologyCapabilitiesCodeSystemVersionFilterSerializer::class) TerminologyCapabilities.CodeSystem.Version.Filter>? = null,
  val property: List<String?>? = null,
  @SerialName("_property") val _property: List<Element?>? = null,
) {
  /**
   * Absent `extension`, `modifierExtension` and `filter` lists become empty lists, so the model
   * never holds null for them.
   */
  fun toModel(): TerminologyCapabilities.CodeSystem.Version = TerminologyCapabilities.CodeSystem.Version(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    code = dev.ohs.fhir.model.r5.String.of(code, _code),
    isDefault = dev.ohs.fhir.model.r5.Boolean.of(isDefault, _isDefault),
    compositional = dev.ohs.fhir.model.r5.Boolean.of(compositional, _compositional),
    language = when {
      // An empty list results only when both parallel lists are absent; past this branch at least
      // one of them is non-null.
      language == null && _language == null -> emptyList()
      else -> {
        // If only `_language` is present, the codes become nulls of matching length, so the two
        // lists line up by index.
        val codes: List<String?> = language ?: List(_language!!.size) { null }
        val elements: List<Element?> = _language ?: List(language!!.size) { null }
        // `zip` stops at the shorter list, so three codes with two elements give two entries. Each
        // code is forced non-null before the enum lookup, so every entry needs a code.
        codes.zip(elements).map { (enumCode, element) -> Enumeration.of(TerminologyCapabilities.CommonLanguages.fromCode(enumCode!!), element) }
      }
    },
    filter = filter.orEmpty(),
    property = when {
      property == null && _property == null -> emptyList()
      else -> {
        // Same padding as for `language`: a missing list is filled with nulls to the other list's
        // size.
        val values: List<String?> = property ?: List(_property!!.size) { null }
        val elements: List<Element?> = _property ?: List(property!!.size) { null }
        // Each `Code.of` result is forced non-null, so every position must yield a code.
        values.zip(elements).map { (value, element) -> Code.of(value, element)!! }
      }
    },
  )

  companion object {
    // For property values `[null, "a"]` and elements `[e, null]`, neither list is all null, so
    // both are kept; the element list becomes `[e, Element()]`, which keeps both lists the same
    // length.
    fun fromModel(model: TerminologyCapabilities.CodeSystem.Version): TerminologyCapabilitiesCodeSystemVersionSurrogate = TerminologyCapabilitiesCodeSystemVersionSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      code = model.code?.value,
      _code = model.code?.toElement(),
      isDefault = model.isDefault?.value,
      _isDefault = model.isDefault?.toElement(),
      compositional = model.compositional?.value,
      _compositional = model.compositional?.toElement(),
      language = model.language.map { it.value?.code }.takeUnless { codes -> codes.all { it == null } },
      _language = model.language.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
      filter = model.filter.takeIf { it.isNotEmpty() },
      property = model.property.map { it.value }.takeUnless { values -> values.all { it == null } },
      _property = model.property.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
    )
  }
}
