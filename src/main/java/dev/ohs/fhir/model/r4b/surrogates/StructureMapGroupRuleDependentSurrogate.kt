/*
 * Converts a StructureMap rule dependent between its model type and a flat serializable form,
 * where each primitive is split into a raw value and a separate Element. toModel rebuilds the
 * model from these parts, and fromModel flattens it again, turning empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupRuleDependentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var variable: List<String?>? = null,
  var _variable: List<Element?>? = null,
) {
  /**
   * Id.of must return non-null for name, or the !! throws. Variables pair up by index, and zip
   * stops at the shorter list. For example, variable ["a","b"] with _variable null gives the pairs
   * (a,null) and (b,null).
   */
  fun toModel(): StructureMap.Group.Rule.Dependent {
    return StructureMap.Group.Rule.Dependent(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = Id.of(name, _name)!!,
      variable =
        if (variable == null && _variable == null) {
          emptyList()
        } else {
          // Pad whichever side is missing with nulls so values and elements pair up
          (variable ?: List(_variable!!.size) { null })
            .zip(_variable ?: List(variable!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
            .toList()
        },
    )
  }

  companion object {
    /**
     * A list becomes null when all of its entries are null. Null entries in a kept _variable list
     * become empty Element() values, so positions still line up with variable.
     */
    fun fromModel(model: StructureMap.Group.Rule.Dependent): StructureMapGroupRuleDependentSurrogate =
      StructureMapGroupRuleDependentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        variable =
          model.variable.map { it.value }.toList().takeUnless { values -> values.all { it == null } },
        _variable =
          model.variable
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
