/*
 * Holds a StructureMap rule dependent in a flat, serializable shape and converts it to and from
 * the model type. The name is split into its raw string and a separate `_name` Element. `toModel`
 * joins these two back together, and `fromModel` pulls them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.StructureMapGroupRuleTargetParameterSerializer
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
public data class StructureMapGroupRuleDependentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var parameter: List<@Serializable(with = StructureMapGroupRuleTargetParameterSerializer::class) StructureMap.Group.Rule.Target.Parameter>? = null,
) {
  /**
   * A null list becomes an empty list. `name` is rebuilt from `name` and `_name` through `Id.of`,
   * and the `!!` throws if that call returns null.
   */
  public fun toModel(): StructureMap.Group.Rule.Dependent = StructureMap.Group.Rule.Dependent(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    name = Id.of(value = this.name, element = this._name)!!,
    parameter = parameter ?: emptyList(),
  )

  public companion object {
    // An empty list is stored as null, so a null list and an empty list both turn back into the
    // same model.
    public fun fromModel(model: StructureMap.Group.Rule.Dependent): StructureMapGroupRuleDependentSurrogate = StructureMapGroupRuleDependentSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name.value,
      _name = model.name.toElement(),
      parameter = model.parameter.ifEmpty { null },
    )
  }
}
