package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ValueSet
import kotlinx.serialization.Serializable

/**
 * Flat serializable form of a value set concept, where each primitive is split into its plain
 * value and an underscore-prefixed Element holding that primitive's own id and extensions.
 */
@Serializable
data class ValueSetComposeIncludeConceptSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var designation: List<ValueSet.Compose.Include.Concept.Designation>? = null,
) {
  companion object {
    /**
     * Empty lists become null here and back to empty lists in toModel; a missing display leaves
     * both display fields null, while code is always read.
     */
    fun fromModel(model: ValueSet.Compose.Include.Concept): ValueSetComposeIncludeConceptSurrogate =
      ValueSetComposeIncludeConceptSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.code.value,
        model.code.toElement(),
        model.display?.value,
        model.display?.toElement(),
        model.designation.ifEmpty { null },
      )
  }

  /**
   * Code.of and String.of merge each value with its Element; if Code.of returns null, the !!
   * throws NullPointerException.
   */
  fun toModel(): ValueSet.Compose.Include.Concept =
    ValueSet.Compose.Include.Concept(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      display = dev.ohs.fhir.model.r4b.String.of(display, _display),
      designation = designation.orEmpty(),
    )
}
