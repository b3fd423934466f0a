/*
 * Converts a Device.Specialization to and from a flat serializable form, and back again. The FHIR
 * version string is split into a raw `version` value and a `_version` Element that carries its
 * element data. fromModel stores empty extension lists as null, and toModel turns null back into
 * empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

/** See [Device.Specialization]. */
@Serializable
internal data class DeviceSpecializationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var systemType: CodeableConcept,
  var version: String? = null,
  var _version: Element? = null,
) {

  /**
   * The version is rebuilt from both `version` and `_version` together, so the value and its
   * element data reunite in one object.
   */
  fun toModel(): Device.Specialization =
    Device.Specialization(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      systemType = systemType!!,
      version = dev.ohs.fhir.model.r4b.String.of(value = version, element = _version),
    )

  companion object {
    // With `ifEmpty { null }`, an empty extension list becomes null, while a list of two
    // extensions passes through unchanged.
    fun fromModel(model: Device.Specialization): DeviceSpecializationSurrogate =
      DeviceSpecializationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        systemType = model.systemType,
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
