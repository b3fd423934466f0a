/*
 * Converts TerminologyCapabilities Software to and from a flat serializable surrogate. fromModel
 * splits each string primitive into a plain value and an underscore-prefixed Element from
 * toElement(), and toModel rejoins each pair through String.of. Empty extension lists are written
 * as null and read back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities.Software
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesSoftwareSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
) {
  companion object {
    /**
     * name is non-null in the model, so it is always copied. version is nullable, so both of its
     * fields stay null when it is absent.
     */
    fun fromModel(model: Software): TerminologyCapabilitiesSoftwareSurrogate =
      TerminologyCapabilitiesSoftwareSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }

  /**
   * The !! on name throws if String.of returns null for the name pair.
   */
  fun toModel(): Software =
    Software(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name)!!,
      version = dev.ohs.fhir.model.r4b.String.of(this.version, this._version),
    )
}
