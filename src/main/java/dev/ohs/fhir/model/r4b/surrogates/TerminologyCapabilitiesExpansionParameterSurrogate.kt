/*
 * Converts an expansion parameter of TerminologyCapabilities to and from a serializable record. In
 * that record, name and documentation are each split into a plain string and an underscore Element
 * holding the primitive's id and extensions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesExpansionParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * Requires a name: Code.of(name, _name) must give a non-null Code, or the !! throws
   * NullPointerException. documentation stays optional.
   */
  fun toModel(): TerminologyCapabilities.Expansion.Parameter = TerminologyCapabilities.Expansion.Parameter(
    id = this@TerminologyCapabilitiesExpansionParameterSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = Code.of(name, _name)!!,
    documentation = dev.ohs.fhir.model.r4b.String.of(documentation, _documentation),
  )

  companion object {
    // Reads name without a null check because the model holds it as non-null, which matches the
    // requirement in toModel. Empty extension lists are written as null.
    fun fromModel(model: TerminologyCapabilities.Expansion.Parameter): TerminologyCapabilitiesExpansionParameterSurrogate = TerminologyCapabilitiesExpansionParameterSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name.value,
      _name = model.name.toElement(),
      documentation = model.documentation?.value,
      _documentation = model.documentation?.toElement(),
    )
  }
}
