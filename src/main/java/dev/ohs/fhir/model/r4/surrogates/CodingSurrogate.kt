/*
 * Converts between the R4 Coding model and a flat serializable form in which each primitive field
 * is split into a raw value and an underscore-named Element. toModel rejoins each pair through the
 * matching type's of factory, and fromModel splits them again. Extensions are encoded with
 * ExtensionSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON property that is missing decodes without error.
 */
@Serializable
internal data class CodingSurrogate(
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
   * A missing extension list becomes an empty list, which mirrors fromModel, so an empty list
   * survives a round trip. The R4 String and Boolean are written fully qualified because the
   * properties use kotlin.String and kotlin.Boolean.
   */
  fun toModel(): Coding =
    Coding(
      id = id,
      extension = extension ?: listOf(),
      system = Uri.of(system, _system),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
      userSelected = dev.ohs.fhir.model.r4.Boolean.of(userSelected, _userSelected),
    )

  companion object {
    // When a model field is null, both of its halves stay null. For example, if model.code is
    // null, then code and _code are both null.
    fun fromModel(model: Coding) =
      CodingSurrogate(
        id = model.id,
        // An empty extension list is left out of the serialized form.
        extension = model.extension.takeIf { it.isNotEmpty() },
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
