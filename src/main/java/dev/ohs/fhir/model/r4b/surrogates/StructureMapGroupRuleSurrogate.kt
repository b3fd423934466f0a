/*
 * Converts a StructureMap group rule between its model type and this flat serializable form, where
 * each primitive is split into a plain value plus an underscore-prefixed Element. Lists are
 * nullable here but never null in the model. toModel and fromModel map between the two shapes.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import kotlinx.serialization.Serializable

/**
 * Represents the `rule` node of the `StructureMap` resource.
 */
@Serializable
public data class StructureMapGroupRuleSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<Extension>? = null,
  public var modifierExtension: kotlin.collections.List<Extension>? = null,
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  public var source: kotlin.collections.List<StructureMap.Group.Rule.Source>? = null,
  public var target: kotlin.collections.List<StructureMap.Group.Rule.Target>? = null,
  public var rule: kotlin.collections.List<StructureMap.Group.Rule>? = null,
  public var dependent: kotlin.collections.List<StructureMap.Group.Rule.Dependent>? = null,
  public var documentation: kotlin.String? = null,
  public var _documentation: Element? = null,
) {

  /**
   * Null lists become empty lists. The name is mandatory: the !! throws if Id.of returns null for
   * the given value and element pair. Documentation stays nullable.
   */
  public fun toModel(): StructureMap.Group.Rule {
    return StructureMap.Group.Rule(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = Id.of(name, _name)!!,
      source = source ?: emptyList(),
      target = target ?: emptyList(),
      rule = rule ?: emptyList(),
      dependent = dependent ?: emptyList(),
      documentation = dev.ohs.fhir.model.r4b.String.of(documentation, _documentation),
    )
  }

  public companion object {
    /**
     * Empty model lists map to null, and toModel turns null back into an empty list, so lists
     * survive a round trip. A missing documentation leaves both its value and its element null.
     */
    public fun fromModel(model: StructureMap.Group.Rule): StructureMapGroupRuleSurrogate {
      return StructureMapGroupRuleSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        source = model.source.ifEmpty { null },
        target = model.target.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
        dependent = model.dependent.ifEmpty { null },
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
    }
  }
}
