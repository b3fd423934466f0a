/*
 * Converts a terminology-capabilities expansion parameter between the domain model and a flat
 * serializable form, where each primitive is split into a raw value field and an
 * underscore-prefixed Element field. fromModel flattens and toModel rebuilds; empty extension
 * lists become null going out and empty lists coming back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesExpansionParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  // Required fields
  var name: String? = null,
  var _name: Element? = null,
  // Optional fields
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  companion object {
    /**
     * The model's name is always present, so both name fields get set; absent documentation leaves
     * both documentation fields null.
     */
    fun fromModel(model: TerminologyCapabilities.Expansion.Parameter): TerminologyCapabilitiesExpansionParameterSurrogate =
      TerminologyCapabilitiesExpansionParameterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
  }

  /**
   * The !! throws NullPointerException whenever Code.of yields null for the name pair.
   */
  fun toModel(): TerminologyCapabilities.Expansion.Parameter = TerminologyCapabilities.Expansion.Parameter(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = Code.of(name, _name)!!,
    documentation = dev.ohs.fhir.model.r5.String.of(documentation, _documentation),
  )
}
