/*
 * Converts a StructureMap.Group to and from a flat serializable form in which each primitive field
 * is split into a raw value and a companion underscore Element. toModel rebuilds the typed
 * wrappers from those pairs and turns missing lists into empty ones, while fromModel splits the
 * wrappers apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureMap
import kotlinx.serialization.Serializable

@Serializable
data class StructureMapGroupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var extends: String? = null,
  var _extends: Element? = null,
  var typeMode: String? = null,
  var _typeMode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var input: List<StructureMap.Group.Input>? = null,
  var rule: List<StructureMap.Group.Rule>? = null,
) {
  /**
   * The name field is required here: if Id.of returns null for the name and _name pair, the !!
   * throws a NullPointerException.
   */
  fun toModel(): StructureMap.Group {
    return StructureMap.Group(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = dev.ohs.fhir.model.r5.Id.of(name, _name)!!,
      extends = dev.ohs.fhir.model.r5.Id.of(extends, _extends),
      typeMode = typeMode?.let {
        // The wrapper is built only when the typeMode code string is present, so a _typeMode
        // Element without a code is dropped.
        dev.ohs.fhir.model.r5.Enumeration.of(
          StructureMap.StructureMapGroupTypeMode.fromCode(
            it
          ), _typeMode
        )
      },
      documentation = dev.ohs.fhir.model.r5.String.of(
        documentation,
        _documentation
      ),
      input = input ?: listOf(),
      rule = rule ?: listOf(),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, so a null list read by toModel as empty comes back out as
     * null.
     */
    fun fromModel(model: StructureMap.Group): StructureMapGroupSurrogate {
      return StructureMapGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = (model.name.value),
        _name = (model.name.toElement()),
        extends = (model.extends?.value),
        _extends = (model.extends?.toElement()),
        typeMode = (model.typeMode?.value?.code),
        _typeMode = (model.typeMode?.toElement()),
        documentation = (model.documentation?.value),
        _documentation = (model.documentation?.toElement()),
        input = model.input.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
      )
    }
  }
}
