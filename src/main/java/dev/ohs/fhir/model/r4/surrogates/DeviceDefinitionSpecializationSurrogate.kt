/*
 * Converts between DeviceDefinition.Specialization and a flat serializable form in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field. toModel
 * recombines each pair through String.of, and fromModel splits them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionSpecializationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var systemType: String? = null,
  var _systemType: Element? = null,
  var version: String? = null,
  var _version: Element? = null
) {

  fun toModel(): DeviceDefinition.Specialization {

    val id = id
    // Absent lists become empty lists, so the model never holds null lists.
    val extension = extension ?: listOf()
    val modifierExtension = modifierExtension ?: listOf()
    // The !! makes a null result from String.of throw NullPointerException, so systemType must
    // resolve to a value.
    val systemType =
      dev.ohs.fhir.model.r4.String.Companion.of(
        value = systemType,
        element = _systemType,
      )!!
    // Version is optional, so a null result passes through.
    val version =
      dev.ohs.fhir.model.r4.String.Companion.of(
        value = version,
        element = _version,
      )

    return DeviceDefinition.Specialization(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      systemType = systemType,
      version = version,
    )
  }

  companion object {
    fun fromModel(model: DeviceDefinition.Specialization): DeviceDefinitionSpecializationSurrogate =
      DeviceDefinitionSpecializationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        systemType = model.systemType.value,
        _systemType = model.systemType.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
