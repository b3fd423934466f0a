/*
 * Converts a CapabilityStatement.Rest model to and from a flat serializable form in which each
 * primitive value sits beside an underscore-prefixed Element. toModel rebuilds the typed wrappers
 * (Enumeration, Markdown, Canonical) by pairing each value with its Element. fromModel splits them
 * apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var security: CapabilityStatement.Rest.Security? = null,
  var resource: List<CapabilityStatement.Rest.Resource>? = null,
  var interaction: List<CapabilityStatement.Rest.Interaction>? = null,
  var searchParam: List<CapabilityStatement.Rest.Resource.SearchParam>? = null,
  var operation: List<CapabilityStatement.Rest.Resource.Operation>? = null,
  var compartment: List<String?>? = null,
  var _compartment: List<Element?>? = null,
) {
  /**
   * mode is required here: mode!! throws NullPointerException when the serialized form has no
   * mode.
   */
  fun toModel() =
    CapabilityStatement.Rest(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode =
        Enumeration.of(
          CapabilityStatement.RestfulCapabilityMode.fromCode(mode!!),
          _mode,
        ),
      documentation = Markdown.of(documentation, _documentation),
      security = security,
      resource = resource.orEmpty(),
      interaction = interaction.orEmpty(),
      searchParam = searchParam.orEmpty(),
      operation = operation.orEmpty(),
      compartment = run {
        // When both parallel lists are absent, the result is an empty list.
        if (compartment == null && _compartment == null) listOf()
        else {
          // If only one list is present, the other is padded with nulls to the same size so zip
          // pairs every entry. For example, two values with no _compartment give the pairs (v1,
          // null) and (v2, null).
          val values = compartment ?: List(_compartment!!.size) { null }
          val extensions = _compartment ?: List(compartment!!.size) { null }

          // zip stops at the shorter list when both lists are present. Any pair for which
          // Canonical.of returns null throws at the !! assertion.
          values.zip(extensions).map { (v, e) -> Canonical.of(v, e)!! }.toList()
        }
      },
    )

  companion object {
    // A compartment list whose values or elements are all null becomes null. Within a kept
    // _compartment, each null element becomes an empty Element() so that positions stay aligned
    // with compartment.
    fun fromModel(model: CapabilityStatement.Rest) =
      CapabilityStatementRestSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        security = model.security,
        resource = model.resource.takeIf { it.isNotEmpty() },
        interaction = model.interaction.takeIf { it.isNotEmpty() },
        searchParam = model.searchParam.takeIf { it.isNotEmpty() },
        operation = model.operation.takeIf { it.isNotEmpty() },
        compartment = model.compartment.map { it.value }.toList().takeUnless { it.all { it == null } },
        _compartment =
          model.compartment
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
