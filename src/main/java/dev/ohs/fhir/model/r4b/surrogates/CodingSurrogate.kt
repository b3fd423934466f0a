/*
 * Converts a Coding to and from a flat serializable shape. fromModel copies each field out of the
 * model, and toModel rebuilds the model from those fields, so the two run as a pair around
 * serialization.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean as R4bBoolean
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.String as R4bString
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized form of Coding, with each primitive split into its value and its element.
@Serializable
internal data class CodingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var system: String? = null,
  @SerialName("_system") var _system: Element? = null,
  var version: String? = null,
  @SerialName("_version") var _version: Element? = null,
  var code: String? = null,
  @SerialName("_code") var _code: Element? = null,
  var display: String? = null,
  @SerialName("_display") var _display: Element? = null,
  var userSelected: Boolean? = null,
  @SerialName("_userSelected") var _userSelected: Element? = null,
) {

  /**
   * Rebuilds each primitive by passing its value and its underscore-prefixed element together to
   * that type's of. A missing extension list becomes an empty list, so the model never holds null
   * there.
   */
  fun toModel() =
    Coding(
      id = id,
      extension = extension.orEmpty(),
      system = Uri.of(system, _system),
      version = R4bString.of(version, _version),
      code = Code.of(code, _code),
      display = R4bString.of(display, _display),
      userSelected = R4bBoolean.of(userSelected, _userSelected),
    )

  companion object {
    // An empty extension list is stored as null, and an absent primitive leaves both its value and
    // its element null. A round trip through toModel therefore yields an empty extension list
    // again.
    fun fromModel(model: Coding) =
      CodingSurrogate(
        id = model.id,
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
