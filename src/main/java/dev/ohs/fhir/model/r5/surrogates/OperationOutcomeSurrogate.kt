/*
 * Converts an OperationOutcome model to and from a flat serializable form in which each wrapped
 * primitive is held as a pair of fields: a raw value and an underscore-prefixed Element. toModel
 * rebuilds Uri and Code from each pair and replaces every absent list with an empty one. fromModel
 * in the companion reverses this.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.OperationOutcome
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * @See [dev.ohs.fhir.model.r5.OperationOutcome]
 */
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
  var issue: List<OperationOutcome.Issue>? = null
) {
  /** Converts this into model object */
  fun toModel(): OperationOutcome =
    OperationOutcome(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      issue = issue ?: emptyList(),
    )

  /**
   * fromModel splits each primitive into its value and its toElement() result, and both are null
   * when the model field is null. A list is kept only when it is non-empty, so a model with no
   * issues yields issue = null, and toModel turns that back into an empty list.
   */
  companion object {
    /** Converts model object into this */
    fun fromModel(model: OperationOutcome): OperationOutcomeSurrogate =
      OperationOutcomeSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        issue = model.issue.takeIf { it.isNotEmpty() },
      )
  }
}
