/*
 * Converts between a flat serializable form of a value-set include concept and its model class.
 * Each primitive is held as a raw value plus a sibling underscore element; toModel merges the two
 * and turns null lists into empty ones, while fromModel splits them again and maps empty lists
 * back to null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ValueSet.Compose.Include.Concept
import dev.ohs.fhir.model.r4.ValueSet.Compose.Include.Concept.Designation
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetComposeIncludeConceptSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: String? = null,
    var _code: Element? = null,
    var display: String? = null,
    var _display: Element? = null,
    var designation: List<Designation>? = null,
) {
  fun toModel(): Concept {
    return Concept(
        id = this.id,
        extension = this.extension.orEmpty(),
        modifierExtension = this.modifierExtension.orEmpty(),
        code = Code.of(code, _code)!!,
        display = dev.ohs.fhir.model.r4.String.of(display, _display),
        designation = designation.orEmpty())
  }

  companion object {
    fun fromModel(model: Concept): ValueSetComposeIncludeConceptSurrogate {
      return ValueSetComposeIncludeConceptSurrogate(
          model.id,
          model.extension.ifEmpty { null },
          model.modifierExtension.ifEmpty { null },
          model.code.value,
          model.code.toElement(),
          model.display?.value,
          model.display?.toElement(),
          model.designation.ifEmpty { null })
    }
  }
}
