/*
 * Maps a StructureMap constant between its serialized shape and the StructureMap.Const model,
 * where each primitive is split into a plain string and an underscore-prefixed Element. Null
 * extension lists become empty in toModel, and empty ones become null in fromModel, so absent and
 * empty lists read the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class StructureMapConstSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var value: String? = null,
    var _value: Element? = null,
) {
  /**
   * value is built with the model's own String type, written by its full package name because the
   * plain String in this file means kotlin.String.
   */
  public fun toModel(): StructureMap.Const =
      StructureMap.Const(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          name = Id.of(name, _name),
          value = dev.ohs.fhir.model.r5.String.of(value, _value),
      )

  public companion object {
    // Because of the ?. calls, a null name or value leaves both its string and its Element field
    // null.
    public fun fromModel(model: StructureMap.Const): StructureMapConstSurrogate =
        StructureMapConstSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            name = model.name?.value,
            _name = model.name?.toElement(),
            value = model.value?.value,
            _value = model.value?.toElement(),
        )
  }
}
