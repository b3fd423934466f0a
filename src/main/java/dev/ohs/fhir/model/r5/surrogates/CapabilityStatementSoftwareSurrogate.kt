/*
 * Converts the software block of a CapabilityStatement between the model and a flat serializable
 * surrogate, with name, version and releaseDate each split into a raw value and an `_`-prefixed
 * Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementSoftwareSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var releaseDate: String? = null,
  var _releaseDate: Element? = null,
) {
  /**
   * name is required, so `!!` throws when String.of yields null for it. The releaseDate text is
   * parsed by FhirDateTime.fromString before DateTime.of pairs it with its element.
   */
  fun toModel(): CapabilityStatement.Software =
    CapabilityStatement.Software(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      releaseDate = DateTime.of(FhirDateTime.fromString(releaseDate), _releaseDate),
    )

  companion object {
    // Writes releaseDate as the toString() of its value, which is the text toModel parses back.
    // Empty extension lists become null.
    fun fromModel(model: CapabilityStatement.Software): CapabilityStatementSoftwareSurrogate =
      CapabilityStatementSoftwareSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        releaseDate = model.releaseDate?.value?.toString(),
        _releaseDate = model.releaseDate?.toElement(),
      )
  }
}
