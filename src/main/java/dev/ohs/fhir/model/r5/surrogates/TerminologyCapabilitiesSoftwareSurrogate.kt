/*
 * Converts between the FHIR JSON shape of a terminology capabilities software entry and the
 * `TerminologyCapabilities.Software` model. `toModel` joins each primitive value with its
 * underscore-prefixed `Element` partner, and `fromModel` splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesSoftwareSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
) {
  /**
   * The `!!` makes this throw a NullPointerException whenever `String.of` returns null for `name`,
   * while `version` may stay null.
   */
  fun toModel(): TerminologyCapabilities.Software =
    TerminologyCapabilities.Software(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name)!!,
      version =
        dev.ohs.fhir.model.r5.String.of(
          value = version,
          element = _version,
        ),
    )

  companion object {
    fun fromModel(model: TerminologyCapabilities.Software): TerminologyCapabilitiesSoftwareSurrogate =
      TerminologyCapabilitiesSoftwareSurrogate(
        id = model.id,
        extension =
          model.extension.ifEmpty {
            // An empty list becomes null here, and `toModel` turns null back into an empty list
            // with `orEmpty`, so an empty list survives a round trip.
            null
          },
        modifierExtension =
          model.modifierExtension.ifEmpty {
            null
          },
        name = model.name.value,
        _name = model.name.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
