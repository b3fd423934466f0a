/*
 * Converts the FHIR R4 CapabilityStatement software element to and from a flat serializable shape,
 * where each primitive is split into a raw value field and an underscore-prefixed Element
 * companion. toModel rebuilds the model after decoding, and fromModel flattens a model before
 * encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementSoftwareSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var releaseDate: String? = null,
  var _releaseDate: Element? = null
) {
  /**
   * Name is required: the !! throws if String.of returns null for the name and _name pair, for
   * example when both are absent.
   */
  fun toModel(): CapabilityStatement.Software {
    return CapabilityStatement.Software(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      releaseDate = DateTime.of(FhirDateTime.fromString(releaseDate), _releaseDate)
    )
  }

  companion object {
    /**
     * Empty extension lists become null, which toModel turns back into empty lists; releaseDate is
     * kept as its string form and parsed again by FhirDateTime.fromString.
     */
    fun fromModel(model: CapabilityStatement.Software): CapabilityStatementSoftwareSurrogate {
      return CapabilityStatementSoftwareSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        releaseDate = model.releaseDate?.value?.toString(),
        _releaseDate = model.releaseDate?.toElement()
      )
    }
  }
}
