/*
 * Converts an OperationOutcome resource between the model and a flat @Serializable form.
 * implicitRules and language travel as a raw string plus an underscore Element, and toModel merges
 * them through Uri.of and Code.of. Lists such as issue are null here when empty in the model, and
 * empty in the model when null here.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.OperationOutcome
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class OperationOutcomeSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var issue: List<OperationOutcome.Issue>? = null,
) {
  /**
   * issue falls back to an empty list when absent. No field is checked with !!, so any combination
   * of null fields reaches the OperationOutcome constructor.
   */
  fun toModel(): OperationOutcome = OperationOutcome(
    id = this@OperationOutcomeSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    issue = issue.orEmpty(),
  )

  companion object {
    // Each primitive and its Element come from the same model field, and each empty list is stored
    // as null through ifEmpty.
    fun fromModel(model: OperationOutcome): OperationOutcomeSurrogate = OperationOutcomeSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      issue = model.issue.ifEmpty { null },
    )
  }
}
