/*
 * Converts a StructureMap group input between its model type and a flat form that
 * kotlinx.serialization can encode. Each primitive travels as two fields: a plain value, plus an
 * underscore-prefixed Element holding that primitive's own id and extensions. toModel joins each
 * pair back into one typed primitive, and fromModel splits it out again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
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
   * Absent extension lists become empty lists. mode must be non-null and Id.of must return a
   * value, or the !! operator throws NullPointerException. mode is resolved by its code through
   * fromCode.
   */
  fun toModel(): StructureMap.Group.Input =
    StructureMap.Group.Input(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = Id.of(name, _name)!!,
      type = dev.ohs.fhir.model.r4b.String.of(type, _type),
      mode =
        Enumeration.of(
          StructureMap.StructureMapInputMode.fromCode(mode!!),
          _mode,
        ),
      documentation = dev.ohs.fhir.model.r4b.String.of(documentation, _documentation),
    )

  internal companion object {
    // Empty extension lists are stored as null, and toModel turns null back into an empty list.
    // Optional fields whose model value is absent leave both halves of their pair null.
    fun fromModel(model: StructureMap.Group.Input): StructureMapGroupInputSurrogate =
      StructureMapGroupInputSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
