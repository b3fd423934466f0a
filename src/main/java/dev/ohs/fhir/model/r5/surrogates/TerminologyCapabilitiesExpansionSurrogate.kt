/*
 * Maps a terminology expansion capability between its model class and a flat, serializable shape.
 * Each primitive model field is held here as a raw value plus an underscore-prefixed Element.
 * toModel and fromModel are inverses of each other for these fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesExpansionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var hierarchical: Boolean? = null,
  var _hierarchical: Element? = null,
  var paging: Boolean? = null,
  var _paging: Element? = null,
  var incomplete: Boolean? = null,
  var _incomplete: Element? = null,
  var parameter: List<TerminologyCapabilities.Expansion.Parameter>? = null,
  var textFilter: String? = null,
  var _textFilter: Element? = null,
) {
  /**
   * Null lists become empty lists. Each primitive is rebuilt by passing its raw value and its
   * matching underscore Element to of(), so hierarchical pairs with _hierarchical and textFilter
   * with _textFilter.
   */
  fun toModel(): TerminologyCapabilities.Expansion =
    TerminologyCapabilities.Expansion(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      hierarchical = dev.ohs.fhir.model.r5.Boolean.of(hierarchical, _hierarchical),
      paging = dev.ohs.fhir.model.r5.Boolean.of(paging, _paging),
      incomplete = dev.ohs.fhir.model.r5.Boolean.of(incomplete, _incomplete),
      parameter = parameter.orEmpty(),
      textFilter = Markdown.of(textFilter, _textFilter),
    )

  companion object {
    // Empty lists are stored as null. For example, an empty extension list becomes null here, and
    // orEmpty() in toModel turns it back into an empty list. A null primitive leaves both its
    // value and its Element null.
    fun fromModel(model: TerminologyCapabilities.Expansion): TerminologyCapabilitiesExpansionSurrogate =
      TerminologyCapabilitiesExpansionSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        hierarchical = model.hierarchical?.value,
        _hierarchical = model.hierarchical?.toElement(),
        paging = model.paging?.value,
        _paging = model.paging?.toElement(),
        incomplete = model.incomplete?.value,
        _incomplete = model.incomplete?.toElement(),
        parameter = model.parameter.takeUnless { it.isEmpty() },
        textFilter = model.textFilter?.value,
        _textFilter = model.textFilter?.toElement(),
      )
  }
}
