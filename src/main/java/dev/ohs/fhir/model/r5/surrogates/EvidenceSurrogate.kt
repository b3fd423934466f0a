/*
 * Converts the Evidence model to and from a flat, serializable shape so kotlinx.serialization can
 * read and write it. Each primitive-typed property of the model is split into a plain value field
 * and an underscore-prefixed Element field, following FHIR JSON's convention for primitive
 * metadata. Empty lists become null on the way out and empty again on the way in. To write,
 * callers go Evidence to fromModel to the serializer. To read, they go serializer to
 * EvidenceSurrogate to toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceCertaintySerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceCiteAsSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = EvidenceVersionAlgorithmSerializer::class) var versionAlgorithm: Evidence.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  @Serializable(with = EvidenceCiteAsSerializer::class) var citeAs: Evidence.CiteAs? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var assertion: String? = null,
  var _assertion: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var variableDefinition: List<@Serializable(with = EvidenceVariableDefinitionSerializer::class) Evidence.VariableDefinition>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var synthesisType: CodeableConcept? = null,
  var studyDesign: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var statistic: List<@Serializable(with = EvidenceStatisticSerializer::class) Evidence.Statistic>? = null,
  var certainty: List<@Serializable(with = EvidenceCertaintySerializer::class) Evidence.Certainty>? = null,
) {
  // The companion holds the model-to-surrogate direction. The reverse direction, toModel, is an
  // instance method because it reads the surrogate's own fields.
  companion object {
    /**
     * Copies each model property across, with three kinds of handling. Primitive wrappers are
     * split into value and Element through safe calls, so an absent primitive leaves both halves
     * null. Lists pass through takeIf { it.isNotEmpty() }, so an empty list is stored as null, the
     * same as the field's default. Dates and date-times are turned into strings with toString(),
     * so their text form depends on that method of FhirDate and FhirDateTime. Status is read
     * without a safe call on model.status, because the model holds it as non-null; only its inner
     * value may be null, which leaves status null while _status is still filled.
     */
    fun fromModel(model: Evidence) =
      EvidenceSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        citeAs = model.citeAs,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        author = model.author.takeIf { it.isNotEmpty() },
        editor = model.editor.takeIf { it.isNotEmpty() },
        reviewer = model.reviewer.takeIf { it.isNotEmpty() },
        endorser = model.endorser.takeIf { it.isNotEmpty() },
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        assertion = model.assertion?.value,
        _assertion = model.assertion?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        variableDefinition = model.variableDefinition.takeIf { it.isNotEmpty() },
        synthesisType = model.synthesisType,
        studyDesign = model.studyDesign.takeIf { it.isNotEmpty() },
        statistic = model.statistic.takeIf { it.isNotEmpty() },
        certainty = model.certainty.takeIf { it.isNotEmpty() },
      )
  }

  // Rebuilds the model from the split fields by recombining each value/Element pair through the
  // matching wrapper's of(...) factory. Null lists come back as empty lists through orEmpty(), so
  // an empty list survives a round trip through fromModel and toModel unchanged.
  fun toModel(): Evidence {
    // Arguments are positional, so their order must match Evidence's constructor parameter order
    // exactly; adding or moving a property means editing this list at the same position. The
    // wrapper types are written fully qualified as dev.ohs.fhir.model.r5.String and Boolean,
    // because importing them would shadow kotlin.String and kotlin.Boolean, which the surrogate's
    // own fields use. For status, the enum value is null only when _status exists without a code;
    // in every other case fromCode receives status!!, so a surrogate with neither half set throws
    // NullPointerException here. For example, status "draft" is passed to
    // PublicationStatus.fromCode("draft") and then wrapped with _status by Enumeration.of. Date
    // strings are parsed back with FhirDateTime.fromString or FhirDate.fromString before being
    // wrapped with their Element.
    return Evidence(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained.orEmpty(),
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      Uri.of(url, _url),
      identifier.orEmpty(),
      dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm,
      dev.ohs.fhir.model.r5.String.of(name, _name),
      dev.ohs.fhir.model.r5.String.of(title, _title),
      citeAs,
      Enumeration.of(if (status == null && _status != null) null else PublicationStatus.fromCode(status!!), _status),
      dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      DateTime.of(FhirDateTime.fromString(date), _date),
      Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact.orEmpty(),
      author.orEmpty(),
      editor.orEmpty(),
      reviewer.orEmpty(),
      endorser.orEmpty(),
      useContext.orEmpty(),
      Markdown.of(purpose, _purpose),
      Markdown.of(copyright, _copyright),
      dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      relatedArtifact.orEmpty(),
      Markdown.of(description, _description),
      Markdown.of(assertion, _assertion),
      note.orEmpty(),
      variableDefinition.orEmpty(),
      synthesisType,
      studyDesign.orEmpty(),
      statistic.orEmpty(),
      certainty.orEmpty(),
    )
  }
}
