/*
 * Converts one code system version entry of terminology capabilities between its model form and a
 * flat serializable form. In the flat form, each primitive is split into a raw value and an
 * underscore-prefixed Element that holds its id and extensions. toModel joins each pair back
 * through the primitive type's of factory, and fromModel splits them again. Lists of primitives
 * are kept as two parallel lists matched by position.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input decode without error.
 */
@Serializable
internal data class TerminologyCapabilitiesCodeSystemVersionSurrogate(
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
  /**
   * Missing lists become empty lists. For language and property, a missing side is padded with
   * nulls to the other side's length before zipping, so values ["en"] with no elements give one
   * Code built from "en" and null.
   */
  fun toModel(): TerminologyCapabilities.CodeSystem.Version =
    TerminologyCapabilities.CodeSystem.Version(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = dev.ohs.fhir.model.r4.String.of(code, _code),
      isDefault = dev.ohs.fhir.model.r4.Boolean.of(isDefault, _isDefault),
      compositional = dev.ohs.fhir.model.r4.Boolean.of(compositional, _compositional),
      language =
        (if (language == null && _language == null) {
          // Neither values nor elements were present.
          emptyList()
        } else {
          (language ?: List(_language!!.size) { null }).zip(
            _language ?: List(language!!.size) { null },
          ) { value, element ->
            dev.ohs.fhir.model.r4.Code.of(value, element)!!
          }
        }),
      filter = filter ?: emptyList(),
      property =
        (if (property == null && _property == null) {
          emptyList()
        } else {
          (property ?: List(_property!!.size) { null }).zip(
            _property ?: List(property!!.size) { null },
          ) { value, element ->
            dev.ohs.fhir.model.r4.Code.of(value, element)!!
          }
        }),
    )

  companion object {
    // Empty lists become null. A primitive's value list or element list is dropped only when every
    // entry is null. Null elements become Element() so positions stay aligned: values ["en", null]
    // with elements [null, E] give ["en", null] and [Element(), E].
    fun fromModel(model: TerminologyCapabilities.CodeSystem.Version) =
      TerminologyCapabilitiesCodeSystemVersionSurrogate(
        id = model.id,
        extension = model.extension?.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension?.takeIf { it.isNotEmpty() },
        code = model.code?.value,
        _code = model.code?.toElement(),
        isDefault = model.isDefault?.value,
        _isDefault = model.isDefault?.toElement(),
        compositional = model.compositional?.value,
        _compositional = model.compositional?.toElement(),
        language = model.language.map { it.value }.toList().takeUnless { it.all { it == null } },
        _language =
          model.language
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        filter = model.filter?.takeIf { it.isNotEmpty() },
        property = model.property.map { it.value }.toList().takeUnless { it.all { it == null } },
        _property =
          model.property
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
