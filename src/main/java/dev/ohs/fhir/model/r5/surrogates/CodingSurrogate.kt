/*
 * Converts between the Coding model and a flat serializable shape in which each primitive field is
 * split into a plain value and an underscore-prefixed Element. fromModel splits a Coding into that
 * shape, and toModel joins each pair back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any property absent from the input decodes as null.
 */
@Serializable
data class CodingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var userSelected: Boolean? = null,
  var _userSelected: Element? = null,
) {

  /**
   * Each field is rebuilt from its value and Element pair by that type's of function, and a null
   * extension list becomes an empty list.
   */
  fun toModel(): Coding =
    Coding(
      id = id,
      extension = extension ?: emptyList(),
      system = Uri.of(system, _system),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r5.String.of(display, _display),
      userSelected = dev.ohs.fhir.model.r5.Boolean.of(userSelected, _userSelected),
    )

  companion object {

    // An empty extension list is stored as null, which toModel turns back into an empty list. A
    // null primitive on the model leaves both halves of its pair null.
    fun fromModel(model: Coding): CodingSurrogate =
      CodingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        system = model.system?.value,
        _system = model.system?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        userSelected = model.userSelected?.value,
        _userSelected = model.userSelected?.toElement(),
      )
  }
}
