/*
 * Holds a structure map group input in flat serializable form, splitting each primitive into a raw
 * value field and an underscore-prefixed Element that carries that primitive's id and extensions.
 * toModel rebuilds the StructureMap.Group.Input from these pairs, and fromModel flattens a model
 * back into them, so the two calls round-trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupInputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Name and mode must be present: the !! operators throw
   * NullPointerException if either is absent.
   */
  fun toModel(): StructureMap.Group.Input {
    return StructureMap.Group.Input(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = Id.of(name, _name)!!,
      type = dev.ohs.fhir.model.r5.String.of(type, _type),
      mode = Enumeration.of(StructureMap.StructureMapInputMode.fromCode(this@StructureMapGroupInputSurrogate.mode!!), _mode),
      documentation = dev.ohs.fhir.model.r5.String.of(documentation, _documentation),
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null. Optional type and documentation leave both halves
     * of their pair null when absent.
     */
    fun fromModel(model: StructureMap.Group.Input): StructureMapGroupInputSurrogate {
      return StructureMapGroupInputSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        type = model.type?.value,
        _type = model.type?.toElement(),
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
    }
  }
}
