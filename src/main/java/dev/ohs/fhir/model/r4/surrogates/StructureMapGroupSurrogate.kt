/*
 * Converts a StructureMap group between its domain model and a flat serializable form, where each
 * primitive value and its element metadata sit in paired fields such as name and _name. toModel
 * rebuilds the group and turns absent lists into empty ones. fromModel goes the other way and
 * stores empty lists as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupSurrogate(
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
   * Requires name and typeMode to be present; the not-null assertions throw a NullPointerException
   * when name is missing or Id.of yields null, or when typeMode is null.
   */
  fun toModel(): StructureMap.Group {
    return StructureMap.Group(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = Id.of(name, _name)!!,
      extends = Id.of(extends, _extends),
      typeMode =
        Enumeration.of(
          StructureMap.StructureMapGroupTypeMode.fromCode(typeMode!!),
          _typeMode
        ),
      documentation =
        dev.ohs.fhir.model.r4.String.of(
          documentation,
          _documentation
        ),
      input = input ?: listOf(),
      rule = rule ?: listOf()
    )
  }

  internal companion object {
    /**
     * Splits each primitive into its raw value and its element via toElement, so optional extends
     * and documentation become nulls in both fields when absent.
     */
    fun fromModel(model: StructureMap.Group): StructureMapGroupSurrogate {
      return StructureMapGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        extends = model.extends?.value,
        _extends = model.extends?.toElement(),
        typeMode = model.typeMode.value?.code,
        _typeMode = model.typeMode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        input = model.input.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
      )
    }
  }
}
