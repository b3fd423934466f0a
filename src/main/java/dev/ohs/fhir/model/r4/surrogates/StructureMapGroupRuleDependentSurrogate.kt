/*
 * Converts a StructureMap rule dependent between surrogate and model. The repeated variable string
 * is split into two index-aligned lists, one of values and one of Elements. toModel zips the two
 * lists back together and fromModel pulls them apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupRuleDependentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var variable: List<String?>? = null,
  var _variable: List<Element?>? = null,
) {
  /**
   * If both variable lists are absent, the result is empty. If only one is absent, it is padded
   * with nulls to the other's size. zip stops at the shorter list, so 3 values with 2 Elements
   * give only 2 pairs. A pair is dropped when String.of yields null for it. The !! makes name
   * required.
   */
  fun toModel(): StructureMap.Group.Rule.Dependent =
    StructureMap.Group.Rule.Dependent(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = Id.of(name, _name)!!,
      variable = if (variable == null && _variable == null) emptyList() else (variable ?: List(_variable!!.size) { null }).zip(_variable ?: List(variable!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
    )

  companion object {
    // Both lists keep the model's positions. Each list is kept only if it has at least one
    // non-null entry. For two variables where only the second gives a non-null Element, variable
    // holds both values and _variable is [null, element].
    fun fromModel(model: StructureMap.Group.Rule.Dependent): StructureMapGroupRuleDependentSurrogate =
      StructureMapGroupRuleDependentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        variable = model.variable.map { it.value }.takeIf { it.any { v -> v != null } },
        _variable = model.variable.map { it.toElement() }.takeIf { it.any { e -> e != null } },
      )
  }
}
