/*
 * Maps one Evidence.VariableDefinition between its serializable surrogate and the model. The
 * description is kept as a raw string and an Element and is rebuilt as Markdown, not as the FHIR
 * String type. References and codeable concepts pass through as objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceVariableDefinitionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<Annotation>? = null,
  var variableRole: CodeableConcept? = null,
  var observed: Reference? = null,
  var intended: Reference? = null,
  var directnessMatch: CodeableConcept? = null,
) {
  /**
   * variableRole is the only field behind !!, so a surrogate without it throws
   * NullPointerException. Note, extension and modifierExtension become empty lists when absent.
   */
  fun toModel(): Evidence.VariableDefinition = Evidence.VariableDefinition(
    id = this@EvidenceVariableDefinitionSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    description = Markdown.of(description, _description),
    note = note.orEmpty(),
    variableRole = variableRole!!,
    observed = observed,
    intended = intended,
    directnessMatch = directnessMatch,
  )

  companion object {
    // Empty model lists become null, and the Markdown description is split into value and Element.
    // Each surrogate field toModel reads is filled from the matching model field.
    fun fromModel(model: Evidence.VariableDefinition): EvidenceVariableDefinitionSurrogate = EvidenceVariableDefinitionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      note = model.note.ifEmpty { null },
      variableRole = model.variableRole,
      observed = model.observed,
      intended = model.intended,
      directnessMatch = model.directnessMatch,
    )
  }
}
