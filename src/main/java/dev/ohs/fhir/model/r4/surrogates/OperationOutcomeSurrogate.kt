/*
 * Converts OperationOutcome between the model and the flat serializable shape used for JSON. It
 * carries the shared resource header (id, meta, implicitRules, language, narrative, contained
 * resources, extensions) plus the issue list. Header primitives travel as value and
 * underscore-Element pairs, and each nested type uses the serializer named on its property.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.OperationOutcome
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.OperationOutcomeIssueSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null. A document with only a resource type and no issues still
 * decodes, and its issue list becomes empty in the model.
 */
@Serializable
internal data class OperationOutcomeSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var issue: List<@Serializable(with = OperationOutcomeIssueSerializer::class) OperationOutcome.Issue>? = null,
) {
  /**
   * implicitRules and language are rebuilt by Uri.of and Code.of from their value and Element
   * halves. Every absent list, issue included, becomes an empty list.
   */
  fun toModel(): OperationOutcome =
    OperationOutcome(
      id = id,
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
    // Empty lists, including an empty issue list, are mapped to null so they match the decoded
    // default; toModel restores them as empty lists.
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
