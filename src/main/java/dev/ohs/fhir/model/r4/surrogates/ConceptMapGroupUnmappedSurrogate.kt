/*
 * Converts a ConceptMap.Group.Unmapped between the model and its serializable flat form. Mode is
 * the one required field: it is stored as its code string, with its metadata in _mode, and is
 * turned back into an Enumeration through ConceptMapGroupUnmappedMode.fromCode. Code, display and
 * url are optional primitives, each rejoined from its value and underscore parts.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapGroupUnmappedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
) {
  /**
   * mode!! throws a NullPointerException when the input had no mode, even if _mode is present,
   * because the property itself defaults to null.
   */
  fun toModel(): ConceptMap.Group.Unmapped =
    ConceptMap.Group.Unmapped(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode = Enumeration.of(ConceptMap.ConceptMapGroupUnmappedMode.fromCode(mode!!), _mode),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
      url = Canonical.of(url, _url),
    )

  companion object {
    // model.mode is read without a safe call, so every model carries a mode. Its value may be
    // null, and in that case only _mode is written.
    fun fromModel(model: ConceptMap.Group.Unmapped): ConceptMapGroupUnmappedSurrogate =
      ConceptMapGroupUnmappedSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }
}
