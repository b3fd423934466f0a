/*
 * Converts a StructureMap rule between its model form and a flat, serializable shape where each
 * primitive is split into a raw value and an underscore-prefixed Element sibling. Absent lists
 * become empty in toModel, and empty lists become null in fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import kotlinx.serialization.Serializable

@Serializable
public data class StructureMapGroupRuleSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var source: List<StructureMap.Group.Rule.Source>? = null,
  var target: List<StructureMap.Group.Rule.Target>? = null,
  var rule: List<StructureMap.Group.Rule>? = null,
  var dependent: List<StructureMap.Group.Rule.Dependent>? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Null lists default to empty. The !! throws NullPointerException whenever Id.of returns null
   * for the name pair, so name is required, while documentation may stay null.
   */
  public fun toModel(): StructureMap.Group.Rule =
    StructureMap.Group.Rule(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      Id.of(name, _name)!!,
      source ?: listOf(),
      target ?: listOf(),
      rule ?: listOf(),
      dependent ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(
        documentation,
        _documentation,
      ),
    )

  public companion object {
    // takeIf turns each empty list into null, so an empty source list becomes null here and empty
    // again after toModel.
    public fun fromModel(model: StructureMap.Group.Rule): StructureMapGroupRuleSurrogate =
      StructureMapGroupRuleSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.name.value,
        model.name.toElement(),
        model.source.takeIf { it.isNotEmpty() },
        model.target.takeIf { it.isNotEmpty() },
        model.rule.takeIf { it.isNotEmpty() },
        model.dependent.takeIf { it.isNotEmpty() },
        model.documentation?.value,
        model.documentation?.toElement(),
      )
  }
}
