/*
 * Converts a Device.ConformsTo to and from a flat serializable form, where lists may be null and
 * the version is split into a plain string and a separate `_version` Element. fromModel builds
 * this form before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only specification has no default, so kotlinx.serialization requires it when decoding.
 */
@Serializable
data class DeviceConformsToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  // descriptions, international/local organization designations, general
  // regulations, scheme
  //
  // Type `CodeableConcept` (represented as `dict` in JSON).
  @Serializable(CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  // Description of specification, code, or standard.
  //
  // Type `CodeableConcept` (represented as `dict` in JSON).
  @Serializable(CodeableConceptSerializer::class) var specification: CodeableConcept,
  // Version of specification.
  var version: kotlin.String? = null,
  var _version: Element? = null,
) {
  /**
   * Null lists become empty lists, and the plain value and `_version` are passed together to
   * String.of.
   */
  fun toModel(): Device.ConformsTo =
    Device.ConformsTo(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      specification = specification,
      version = dev.ohs.fhir.model.r5.String.of(version, _version)
    )

  companion object {
    fun fromModel(
      model: Device.ConformsTo,
    ): DeviceConformsToSurrogate = model.run {
      // Empty lists become null, the reverse of toModel; a null version leaves both version fields
      // null.
      DeviceConformsToSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        category = category,
        specification = specification,
        version = version?.value,
        _version = version?.toElement()
      )
    }
  }
}
