/*
 * Mirrors a code system concept in a flat serializable shape, with each primitive split into a raw
 * value and an underscore-prefixed Element. toModel rebuilds the concept from it, and fromModel
 * flattens a concept into it. Lists change form in both directions: null becomes empty going in,
 * and empty becomes null coming out, so a round trip keeps list contents.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem.Concept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeSystemConceptSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var designation: List<Concept.Designation>? = null,
  var `property`: List<Concept.Property>? = null,
  var concept: List<Concept>? = null,
) {
  /**
   * The code is required here: if Code.of returns null for the code and _code pair, the !! throws
   * a NullPointerException.
   */
  fun toModel(): Concept =
    Concept(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      display = dev.ohs.fhir.model.r4b.String.of(display, _display),
      definition = dev.ohs.fhir.model.r4b.String.of(definition, _definition),
      designation = designation.orEmpty(),
      `property` = `property`.orEmpty(),
      concept = concept.orEmpty(),
    )

  internal companion object {
    // An absent display or definition leaves both its value field and its underscore element field
    // null.
    fun fromModel(model: Concept): CodeSystemConceptSurrogate =
      CodeSystemConceptSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        designation = model.designation.ifEmpty { null },
        `property` = model.`property`.ifEmpty { null },
        concept = model.concept.ifEmpty { null },
      )
  }
}
