/*
 * Converts a StructureMap.Group.Rule model to and from a flat serializable form, where each
 * primitive field is split into a plain value and an underscore-prefixed Element. toModel rebuilds
 * the rule from these fields, and the companion's fromModel does the reverse.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupRuleSurrogate(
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
   * A missing list becomes an empty one, so a list that fromModel stored as null comes back as
   * empty. Name and documentation are each rebuilt from their value and Element pair.
   */
  fun toModel(): StructureMap.Group.Rule =
    StructureMap.Group.Rule(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = Id.of(name, _name),
      source = source.orEmpty(),
      target = target.orEmpty(),
      rule = rule.orEmpty(),
      dependent = dependent.orEmpty(),
      documentation = dev.ohs.fhir.model.r5.String.of(documentation, _documentation),
    )

  companion object {
    // An empty list is stored as null. A null name or documentation leaves both its value and its
    // Element field null.
    fun fromModel(model: StructureMap.Group.Rule) =
      StructureMapGroupRuleSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        source = model.source.ifEmpty { null },
        target = model.target.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
        dependent = model.dependent.ifEmpty { null },
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
  }
}
