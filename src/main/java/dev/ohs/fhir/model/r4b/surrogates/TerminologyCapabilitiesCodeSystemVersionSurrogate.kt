/*
 * Converts the TerminologyCapabilities.CodeSystem.Version model to and from a flat serializable
 * form. In that form each primitive is split into a raw value field and an underscore-prefixed
 * Element field. fromModel flattens the model and turns empty lists into null. toModel rebuilds
 * the model by recombining each value with its Element through of(). Code lists travel as two
 * parallel lists, one of values and one of elements, kept aligned by index.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so serialized input may leave out any of them.
 */
@Serializable
data class TerminologyCapabilitiesCodeSystemVersionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var isDefault: Boolean? = null,
  var _isDefault: Element? = null,
  var compositional: Boolean? = null,
  var _compositional: Element? = null,
  var language: List<String?>? = null,
  var _language: List<Element?>? = null,
  var filter: List<TerminologyCapabilities.CodeSystem.Version.Filter>? = null,
  var property: List<String?>? = null,
  var _property: List<Element?>? = null,
) {
  // A missing value or element list is padded with nulls so both sides pair up by index.
  fun toModel() =
    TerminologyCapabilities.CodeSystem.Version(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = dev.ohs.fhir.model.r4b.String.of(code, _code),
      isDefault = dev.ohs.fhir.model.r4b.Boolean.of(isDefault, _isDefault),
      compositional = dev.ohs.fhir.model.r4b.Boolean.of(compositional, _compositional),
      language = if (language == null && _language == null) emptyList() else (
        language ?: List(_language!!.size) { null }).zip(_language ?: List(language!!.size) { null }).map { (value, element) -> Code.of(value, element)!! },
      filter = filter.orEmpty(),
      property = if (property == null && _property == null) emptyList() else (
        property ?: List(_property!!.size) { null }).zip(_property ?: List(property!!.size) { null }).map { (value, element) -> Code.of(value, element)!! },
    )

  /**
   * A primitive absent from the model leaves both its value field and its Element field null.
   */
  companion object {
    fun fromModel(model: TerminologyCapabilities.CodeSystem.Version) =
      TerminologyCapabilitiesCodeSystemVersionSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { e -> e.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { e -> e.isEmpty() },
        code = model.code?.value,
        _code = model.code?.toElement(),
        isDefault = model.isDefault?.value,
        _isDefault = model.isDefault?.toElement(),
        compositional = model.compositional?.value,
        _compositional = model.compositional?.toElement(),
        language = model.language.map { it.value }.let {
          // A list with only null values becomes null, so two language codes that carry only
          // extensions give language = null while _language stays set.
          if (it.all { e -> e == null }) null else it
        },
        _language = model.language.map { it.toElement() }.let {
          // Nulls inside a kept list become empty Element instances, so one element out of three
          // gives [Element(), e, Element()] and stays index-aligned with language.
          if (it.all { e -> e == null }) null else it
        }?.map { it ?: Element() },
        filter = model.filter.takeUnless { e -> e.isEmpty() },
        property = model.property.map { it.value }.let {
          // Property values follow the same all-null rule as language.
          if (it.all { e -> e == null }) null else it
        },
        _property = model.property.map { it.toElement() }.let {
          // Property elements are padded with empty Element instances in the same way as
          // _language.
          if (it.all { e -> e == null }) null else it
        }?.map { it ?: Element() },
      )
  }
}
