/*
 * Converts one StructureMap group input between its serialized surrogate and the model type. After
 * decoding, toModel builds the model from the surrogate's nullable fields. Before encoding,
 * fromModel builds the surrogate from the model. Each primitive travels as a value plus an
 * underscore-named Element that carries its id and extensions, as FHIR JSON does.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding accepts any subset of keys; toModel is
 * the only place that requires a field to be present.
 */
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
   * name and mode are required. The !! after Id.of throws if it yields null, and mode!! throws
   * before fromCode runs when the key was absent. Missing extension lists become empty lists.
   */
  fun toModel(): StructureMap.Group.Input =
    StructureMap.Group.Input(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = Id.of(name, _name)!!,
      type = dev.ohs.fhir.model.r4.String.of(type, _type),
      mode = Enumeration.of(StructureMap.StructureMapInputMode.fromCode(mode!!), _mode),
      documentation = dev.ohs.fhir.model.r4.String.of(documentation, _documentation),
    )

  companion object {
    // Empty extension lists become null here, and toModel maps null back to an empty list, so the
    // round trip keeps them empty.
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
