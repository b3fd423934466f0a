/*
 * Converts an EvidenceReport between its model form and a flat shape that kotlinx.serialization
 * can encode field by field. Each primitive element is split into a raw value property and an
 * underscore-prefixed Element property, and lists are held as nullable so empty ones can be left
 * out. Decoding fills the surrogate and toModel then builds the model, while encoding runs the
 * other way through fromModel. A round trip maps an empty list to null and back to an empty list,
 * so list contents come back unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportCiteAsSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys, so renaming one changes the wire format. subject has no
 * default, so kotlinx.serialization rejects input that lacks it with a missing-field error. status
 * defaults to null here even though toModel requires it. Each nested type names its own
 * serializer, which the plugin uses in place of a default one.
 */
@Serializable
internal data class EvidenceReportSurrogate(
  var `id`: String? = null,
  var `meta`: @Serializable(MetaSerializer::class) Meta? = null,
  var `implicitRules`: kotlin.String? = null,
  var `_implicitRules`: Element? = null,
  var `language`: kotlin.String? = null,
  var `_language`: Element? = null,
  var `text`: @Serializable(NarrativeSerializer::class) Narrative? = null,
  var `contained`: List<Resource>? = null,
  var `extension`: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var `modifierExtension`: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var `url`: kotlin.String? = null,
  var `_url`: Element? = null,
  var `status`: kotlin.String? = null,
  var `_status`: Element? = null,
  var `useContext`: List<@Serializable(UsageContextSerializer::class) UsageContext>? = null,
  var `identifier`: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var `relatedIdentifier`: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var `citeAs`: @Serializable(EvidenceReportCiteAsSerializer::class) EvidenceReport.CiteAs? = null,
  var `type`: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
  var `note`: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
  var `relatedArtifact`: List<@Serializable(RelatedArtifactSerializer::class) RelatedArtifact>? =
    null,
  var `subject`: @Serializable(EvidenceReportSubjectSerializer::class) EvidenceReport.Subject,
  var `publisher`: kotlin.String? = null,
  var `_publisher`: Element? = null,
  var `contact`: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var `author`: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var `editor`: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var `reviewer`: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var `endorser`: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var `relatesTo`: List<@Serializable(EvidenceReportRelatesToSerializer::class) EvidenceReport.RelatesTo>? =
    null,
  var `section`: List<@Serializable(EvidenceReportSectionSerializer::class) EvidenceReport.Section>? =
    null,
) {
  // Status is the one property that must be present. The not-null assertion throws
  // NullPointerException when status is null, before PublicationStatus.fromCode runs, and the
  // resolved enum is then paired with _status. Every list falls back to an empty list. Each
  // primitive is rebuilt from its value and underscore pair, for example url together with _url.
  fun toModel(): EvidenceReport =
    EvidenceReport(
      `id` = `id`,
      `meta` = `meta`,
      `implicitRules` = Uri.of(`implicitRules`, `_implicitRules`),
      `language` = Code.of(`language`, `_language`),
      `text` = `text`,
      `contained` = `contained` ?: listOf(),
      `extension` = `extension` ?: listOf(),
      `modifierExtension` = `modifierExtension` ?: listOf(),
      `url` = Uri.of(`url`, `_url`),
      `status` =
        `status`!!
        .let { PublicationStatus.fromCode(it) }
        .let { Enumeration.of(it, `_status`) },
      `useContext` = `useContext` ?: listOf(),
      `identifier` = `identifier` ?: listOf(),
      `relatedIdentifier` = `relatedIdentifier` ?: listOf(),
      `citeAs` = `citeAs`,
      `type` = `type`,
      `note` = `note` ?: listOf(),
      `relatedArtifact` = `relatedArtifact` ?: listOf(),
      `subject` = `subject`,
      `publisher` = dev.ohs.fhir.model.r4b.String.of(`publisher`, `_publisher`),
      `contact` = `contact` ?: listOf(),
      `author` = `author` ?: listOf(),
      `editor` = `editor` ?: listOf(),
      `reviewer` = `reviewer` ?: listOf(),
      `endorser` = `endorser` ?: listOf(),
      `relatesTo` = `relatesTo` ?: listOf(),
      `section` = `section` ?: listOf(),
    )

  // Holds the reverse mapping, so a model can be converted without first having a surrogate
  // instance.
  companion object {
    // Each optional primitive is split with safe calls, so a missing implicitRules, language, url
    // or publisher leaves both halves null. The model's status is not nullable, so _status is
    // always filled by toElement. status itself is null when the enumeration holds no value, and
    // toModel would then reject it. Empty lists become null through ifEmpty so the encoder can
    // omit them. A list with entries is passed on as the same list reference.
    fun fromModel(model: EvidenceReport): EvidenceReportSurrogate =
      EvidenceReportSurrogate(
        `id` = model.`id`,
        `meta` = model.`meta`,
        `implicitRules` = model.`implicitRules`?.value,
        `_implicitRules` = model.`implicitRules`?.toElement(),
        `language` = model.`language`?.value,
        `_language` = model.`language`?.toElement(),
        `text` = model.`text`,
        `contained` = model.`contained`.ifEmpty { null },
        `extension` = model.`extension`.ifEmpty { null },
        `modifierExtension` = model.`modifierExtension`.ifEmpty { null },
        `url` = model.`url`?.value,
        `_url` = model.`url`?.toElement(),
        `status` = model.`status`.value?.code,
        `_status` = model.`status`.toElement(),
        `useContext` = model.`useContext`.ifEmpty { null },
        `identifier` = model.`identifier`.ifEmpty { null },
        `relatedIdentifier` = model.`relatedIdentifier`.ifEmpty { null },
        `citeAs` = model.`citeAs`,
        `type` = model.`type`,
        `note` = model.`note`.ifEmpty { null },
        `relatedArtifact` = model.`relatedArtifact`.ifEmpty { null },
        `subject` = model.`subject`,
        `publisher` = model.`publisher`?.value,
        `_publisher` = model.`publisher`?.toElement(),
        `contact` = model.`contact`.ifEmpty { null },
        `author` = model.`author`.ifEmpty { null },
        `editor` = model.`editor`.ifEmpty { null },
        `reviewer` = model.`reviewer`.ifEmpty { null },
        `endorser` = model.`endorser`.ifEmpty { null },
        `relatesTo` = model.`relatesTo`.ifEmpty { null },
        `section` = model.`section`.ifEmpty { null },
      )
  }
}
