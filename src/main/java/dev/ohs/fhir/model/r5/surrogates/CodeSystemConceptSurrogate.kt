/*
 * Converts between the CodeSystem.Concept model and a flat serializable form in which each
 * primitive is split into a raw value and an underscore-prefixed sibling Element. toModel joins
 * each pair back into one typed value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.String as R5String
import kotlinx.serialization.Serializable

@Serializable
data class CodeSystemConceptSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var designation: List<CodeSystem.Concept.Designation>? = null,
  var property: List<CodeSystem.Concept.Property>? = null,
  var concept: List<CodeSystem.Concept>? = null,
) {
  /**
   * Null lists become empty lists here. If Code.of yields null, the non-null assertion throws, so
   * a surrogate with no code cannot become a model.
   */
  fun toModel() =
    CodeSystem.Concept(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(value = code, element = _code)!!,
      display = R5String.of(value = display, element = _display),
      definition = R5String.of(value = definition, element = _definition),
      designation = designation.orEmpty(),
      property = property.orEmpty(),
      concept = concept.orEmpty(),
    )

  companion object {
    fun fromModel(model: CodeSystem.Concept) =
      with(model) {
        // Empty lists become null, so they round-trip through toModel as empty again. When display
        // or definition is absent, both its value and its element stay null.
        CodeSystemConceptSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          code = code.value,
          _code = code.toElement(),
          display = display?.value,
          _display = display?.toElement(),
          definition = definition?.value,
          _definition = definition?.toElement(),
          designation = designation.takeIf { it.isNotEmpty() },
          property = property.takeIf { it.isNotEmpty() },
          concept = concept.takeIf { it.isNotEmpty() },
        )
      }
  }
}
