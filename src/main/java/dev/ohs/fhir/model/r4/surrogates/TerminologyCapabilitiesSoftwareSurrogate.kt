/*
 * Converts a TerminologyCapabilities.Software model to and from a flat serializable form. toModel
 * rejoins each primitive with its Element through String.of, and fromModel splits them again with
 * value and toElement.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [TerminologyCapabilities.Software], keeping each primitive value
 * apart from its [Element] (`name`/`_name`, `version`/`_version`).
 */
@Serializable
data class TerminologyCapabilitiesSoftwareSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  @SerialName("_name") var _name: Element? = null,
  var version: String? = null,
  @SerialName("_version") var _version: Element? = null,
) {

  /**
   * Missing extension lists become empty lists. The name is required: the !! throws a
   * NullPointerException whenever String.of returns null for the name pair, while version stays
   * nullable.
   */
  fun toModel(): TerminologyCapabilities.Software =
    TerminologyCapabilities.Software(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
    )

  companion object {

    // Empty extension lists are stored as null, so a null list survives a round trip as null. When
    // version is null, both version and _version stay null.
    fun fromModel(model: TerminologyCapabilities.Software): TerminologyCapabilitiesSoftwareSurrogate =
      TerminologyCapabilitiesSoftwareSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
