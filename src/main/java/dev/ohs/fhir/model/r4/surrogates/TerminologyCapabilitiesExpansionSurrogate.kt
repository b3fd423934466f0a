/*
 * Holds the flat serialized form of an R4 TerminologyCapabilities expansion, where each primitive
 * is split into a raw value field and an underscore-prefixed Element field, and each list is
 * nullable. toModel joins each value/Element pair back into one typed wrapper and turns absent
 * lists into empty ones. fromModel does the reverse, splitting each wrapper in two and storing
 * empty lists as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TerminologyCapabilitiesExpansionParameterSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesExpansionSurrogate
public constructor(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var hierarchical: kotlin.Boolean? = null,
  public var _hierarchical: Element? = null,
  public var paging: kotlin.Boolean? = null,
  public var _paging: Element? = null,
  public var incomplete: kotlin.Boolean? = null,
  public var _incomplete: Element? = null,
  public var parameter:
    List<
      @Serializable(with = TerminologyCapabilitiesExpansionParameterSerializer::class)
      TerminologyCapabilities.Expansion.Parameter
    >? = null,
  public var textFilter: kotlin.String? = null,
  public var _textFilter: Element? = null,
) {
  // Each wrapper is rebuilt from both halves of its pair, so the Element data in the underscore
  // fields is kept. A null list becomes listOf(), so every list in the model is non-null.
  public fun toModel(): TerminologyCapabilities.Expansion =
    TerminologyCapabilities.Expansion(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      hierarchical = Boolean.of(hierarchical, _hierarchical),
      paging = Boolean.of(paging, _paging),
      incomplete = Boolean.of(incomplete, _incomplete),
      parameter = parameter ?: listOf(),
      textFilter = Markdown.of(textFilter, _textFilter),
    )

  public companion object {
    public fun fromModel(model: TerminologyCapabilities.Expansion):
        TerminologyCapabilitiesExpansionSurrogate {
      val id = model.id
      // An empty model list becomes null here, so a surrogate built by fromModel never holds an
      // empty list.
      val `extension` = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // Both halves read the same wrapper, so a null model.hierarchical leaves both the value and
      // its Element null; paging and incomplete below follow the same rule.
      val hierarchical = model.hierarchical?.value
      val _hierarchical = model.hierarchical?.toElement()
      val paging = model.paging?.value
      val _paging = model.paging?.toElement()
      val incomplete = model.incomplete?.value
      val _incomplete = model.incomplete?.toElement()
      val parameter = model.parameter.ifEmpty { null }
      // textFilter is a Markdown wrapper but is split into a plain String value plus its Element.
      val textFilter = model.textFilter?.value
      val _textFilter = model.textFilter?.toElement()
      return TerminologyCapabilitiesExpansionSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        hierarchical = hierarchical,
        _hierarchical = _hierarchical,
        paging = paging,
        _paging = _paging,
        incomplete = incomplete,
        _incomplete = _incomplete,
        parameter = parameter,
        textFilter = textFilter,
        _textFilter = _textFilter,
      )
    }
  }
}
