/*
 * Converts between the ArtifactAssessment model and a flat, kotlinx-serializable shape that
 * mirrors FHIR JSON, in which each primitive field is split into a raw string value and an
 * underscore-prefixed Element sibling. Decoding fills the surrogate and toModel rebuilds typed
 * primitives from each pair, while fromModel splits them apart again before encoding. Complex
 * members such as meta, citeAs, artifact, content and the other lists pass through unchanged and
 * are encoded with the named serializers. artifact is the only property without a default, so
 * input that lacks it cannot be decoded.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentCiteAsSerializer
import dev.ohs.fhir.model.r5.serializers.ArtifactAssessmentContentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer

import kotlinx.serialization.Serializable

/**
 * Property names, including the leading underscores, serve as the JSON keys because no names are
 * overridden, so renaming one changes the wire format.
 */
@Serializable
data class ArtifactAssessmentSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var title: String? = null,
  var _title: Element? = null,
  @Serializable(with = ArtifactAssessmentCiteAsSerializer::class)
  var citeAs: ArtifactAssessment.CiteAs? = null,
  var date: String? = null,
  var _date: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = ArtifactAssessmentArtifactSerializer::class)
  var artifact: ArtifactAssessment.Artifact,
  var content:
    List<@Serializable(with = ArtifactAssessmentContentSerializer::class) ArtifactAssessment.Content>? =
    null,
  var workflowStatus: String? = null,
  var _workflowStatus: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
) {
  // Each value and Element pair is merged by its wrapper type's of factory, and any null list
  // becomes an empty list because the model's lists are non-null. Date strings are first parsed by
  // FhirDateTime.fromString or FhirDate.fromString.
  fun toModel(): ArtifactAssessment {
    return ArtifactAssessment(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      citeAs = citeAs,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      copyright = Markdown.of(copyright, _copyright),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate =
        Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      artifact = artifact,
      content = content ?: listOf(),
      workflowStatus =
        workflowStatus?.let {
          // The status code is looked up only when workflowStatus is non-null; when it is null the
          // model field is null and _workflowStatus is never read.
          Enumeration.of(
            ArtifactAssessment.ArtifactAssessmentWorkflowStatus.fromCode(it),
            _workflowStatus,
          )
        },
      disposition =
        disposition?.let {
          // The same rule as workflowStatus applies here: _disposition is used only together with
          // a non-null disposition code.
          Enumeration.of(
            ArtifactAssessment.ArtifactAssessmentDisposition.fromCode(it),
            _disposition,
          )
        },
    )
  }

  companion object {
    /**
     * Each primitive yields its value (dates through toString, enums through their code) and its
     * toElement result, while each empty list becomes null through takeIf. For example, an empty
     * model.extension becomes a null surrogate extension, and toModel turns it back into an empty
     * list.
     */
    fun fromModel(model: ArtifactAssessment) =
      ArtifactAssessmentSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        citeAs = model.citeAs,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        artifact = model.artifact,
        content = model.content.takeIf { it.isNotEmpty() },
        workflowStatus = model.workflowStatus?.value?.code,
        _workflowStatus = model.workflowStatus?.toElement(),
        disposition = model.disposition?.value?.code,
        _disposition = model.disposition?.toElement(),
      )
  }
}
