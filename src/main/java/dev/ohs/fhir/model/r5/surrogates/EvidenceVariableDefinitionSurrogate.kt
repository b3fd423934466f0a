/*
 * Converts Evidence.VariableDefinition to and from a flat serializable form, where the markdown
 * description is split into a plain string value plus a separate _description Element. toModel
 * rebuilds the model from these fields and fromModel flattens a model into them. The lists map
 * null to empty in one direction and empty to null in the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/** Serializable surrogate for [Evidence.VariableDefinition]. */
@Serializable
internal data class EvidenceVariableDefinitionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<Annotation>? = null,
  var variableRole: CodeableConcept,
  var observed: Reference? = null,
  var intended: Reference? = null,
  var directnessMatch: CodeableConcept? = null,
) {
  /**
   * Markdown.of recombines the description value with its _description Element, and each null list
   * becomes an empty list, so the model never receives null lists.
   */
  fun toModel() =
    Evidence.VariableDefinition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      variableRole = variableRole,
      observed = observed,
      intended = intended,
      directnessMatch = directnessMatch,
    )

  companion object {
    // An empty extension, modifierExtension or note list is stored as null, the same as the field
    // default; a null description leaves both description and _description null.
    fun fromModel(model: Evidence.VariableDefinition) =
      EvidenceVariableDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        variableRole = model.variableRole,
        observed = model.observed,
        intended = model.intended,
        directnessMatch = model.directnessMatch,
      )
  }
}
