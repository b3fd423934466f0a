/*
 * Converts Device.Specialization to and from its serializable surrogate, with version split into a
 * value string and an underscore Element that toModel recombines through the String primitive's of
 * factory. systemType is the only property without a default, so kotlinx.serialization fails to
 * decode input that omits it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceSpecializationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var systemType: CodeableConcept,
  var version: String? = null,
  var _version: Element? = null,
) {
  /**
   * dev.ohs.fhir.model.r4.String is written out in full because the plain name String here means
   * kotlin.String, the type of version.
   */
  fun toModel(): Device.Specialization =
    Device.Specialization(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      systemType = systemType,
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
    )

  companion object {
    // systemType is copied as is. A null version leaves both halves null, and empty extension
    // lists are stored as null.
    fun fromModel(model: Device.Specialization): DeviceSpecializationSurrogate =
      DeviceSpecializationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        systemType = model.systemType,
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
