/*
 * Holds a TerminologyCapabilities Expansion in a flat serializable shape, where each primitive
 * field is split into a raw value and an underscore-prefixed Element carrying that value's id and
 * extensions. fromModel flattens a model into this shape and toModel rebuilds it, so the two are
 * meant to be used as a pair around serialization.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.TerminologyCapabilities.Expansion
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesExpansionParameterSerializer
import kotlinx.serialization.Serializable

/**
 * The raw fields are written as kotlin.Boolean because the imported model Boolean shadows the
 * standard type in this file.
 */
@Serializable
data class TerminologyCapabilitiesExpansionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var hierarchical: kotlin.Boolean? = null,
  var _hierarchical: Element? = null,
  var paging: kotlin.Boolean? = null,
  var _paging: Element? = null,
  var incomplete: kotlin.Boolean? = null,
  var _incomplete: Element? = null,
  var parameter:
    List<
      @Serializable(with = TerminologyCapabilitiesExpansionParameterSerializer::class)
      Expansion.Parameter
    >? =
    null,
  var textFilter: String? = null,
  var _textFilter: Element? = null,
) {
  /**
   * Absent lists come back as empty lists. Each primitive is rebuilt by passing its raw value and
   * its Element together to the model type's of function.
   */
  fun toModel(): Expansion {
    return Expansion(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      hierarchical = Boolean.of(hierarchical, _hierarchical),
      paging = Boolean.of(paging, _paging),
      incomplete = Boolean.of(incomplete, _incomplete),
      parameter = parameter ?: listOf(),
      textFilter = Markdown.of(textFilter, _textFilter),
    )
  }

  companion object {
    /**
     * Empty lists become null here, which toModel turns back into empty lists. For example, an
     * empty extension list is stored as null and rebuilt as listOf().
     */
    fun fromModel(model: Expansion): TerminologyCapabilitiesExpansionSurrogate {
      return TerminologyCapabilitiesExpansionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        hierarchical = model.hierarchical?.value,
        _hierarchical = model.hierarchical?.toElement(),
        paging = model.paging?.value,
        _paging = model.paging?.toElement(),
        incomplete = model.incomplete?.value,
        _incomplete = model.incomplete?.toElement(),
        parameter = model.parameter.takeIf { it.isNotEmpty() },
        textFilter = model.textFilter?.value,
        _textFilter = model.textFilter?.toElement(),
      )
    }
  }
}
