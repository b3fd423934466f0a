/*
 * Converts a concept map group's unmapped entry between its typed model and a flat serializable
 * shape. In that shape, each primitive is split into a raw string field and an underscore-prefixed
 * Element field. toModel rebuilds the typed model from these pairs, and the companion's fromModel
 * flattens it back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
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
   * Mode is required here: a null mode fails at the !! before fromCode runs. Missing extension
   * lists become empty lists.
   */
  fun toModel(): ConceptMap.Group.Unmapped {
    return ConceptMap.Group.Unmapped(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      mode = Enumeration.of(ConceptMap.ConceptMapGroupUnmappedMode.fromCode(mode!!), _mode),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r4b.String.of(display, _display),
      url = Canonical.of(url, _url),
    )
  }

  companion object {
    /**
     * Empty extension lists map to null, the inverse of toModel's null-to-empty default, so a
     * round trip keeps them empty.
     */
    fun fromModel(model: ConceptMap.Group.Unmapped): ConceptMapGroupUnmappedSurrogate {
      return ConceptMapGroupUnmappedSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
}
