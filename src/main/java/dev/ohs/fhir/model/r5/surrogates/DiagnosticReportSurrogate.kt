/*
 * Converts a DiagnosticReport between its domain model and a flat, serializable form whose fields
 * follow the wire layout. Each primitive-typed model value is split into a plain value field plus
 * an underscore-prefixed Element field holding that value's extra data, and the two are joined
 * again on the way back. fromModel builds a surrogate from a model and toModel rebuilds the model,
 * so the surrogate sits between the serializer and DiagnosticReport in both directions. Lists are
 * nullable here but non-null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.DiagnosticReportEffectiveSerializer
import kotlinx.serialization.Serializable

/**
 * Every property except code defaults to null, so decoding accepts input that omits them; code has
 * no default and must be present. The effective choice value is not split into parts here but
 * handed whole to DiagnosticReportEffectiveSerializer.
 */
@Serializable
data class DiagnosticReportSurrogate(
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
    var identifier: List<Identifier>? = null,
    var basedOn: List<Reference>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var category: List<CodeableConcept>? = null,
    var code: CodeableConcept,
    var subject: Reference? = null,
    var encounter: Reference? = null,
    @Serializable(with = DiagnosticReportEffectiveSerializer::class)
    var effective: DiagnosticReport.Effective? = null,
    var issued: String? = null,
    var _issued: Element? = null,
    var performer: List<Reference>? = null,
    var resultsInterpreter: List<Reference>? = null,
    var specimen: List<Reference>? = null,
    var result: List<Reference>? = null,
    var note: List<Annotation>? = null,
    var study: List<Reference>? = null,
    var supportingInfo: List<DiagnosticReport.SupportingInfo>? = null,
    var media: List<DiagnosticReport.Media>? = null,
    var composition: Reference? = null,
    var conclusion: String? = null,
    var _conclusion: Element? = null,
    var conclusionCode: List<CodeableConcept>? = null,
    var presentedForm: List<Attachment>? = null,
) {
    // Rebuilds the model by passing each value and underscore pair through the matching of factory
    // (Uri, Code, Markdown, Instant, Enumeration). Each absent list becomes an empty list, so the
    // model never holds a null list; references and other objects pass through unchanged.
    fun toModel(): DiagnosticReport {
        // status is required: the !! throws NullPointerException when the decoded input had no
        // status string, before fromCode runs. issued is parsed from its string with
        // FhirDateTime.fromString, the reverse of the toString used in fromModel.
        return DiagnosticReport(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier.orEmpty(),
            basedOn = basedOn.orEmpty(),
            status = Enumeration.of(
                DiagnosticReport.DiagnosticReportStatus.fromCode(status!!),
                _status,
            ),
            category = category.orEmpty(),
            code = code,
            subject = subject,
            encounter = encounter,
            effective = effective,
            issued = Instant.of(FhirDateTime.fromString(issued), _issued),
            performer = performer.orEmpty(),
            resultsInterpreter = resultsInterpreter.orEmpty(),
            specimen = specimen.orEmpty(),
            result = result.orEmpty(),
            note = note.orEmpty(),
            study = study.orEmpty(),
            supportingInfo = supportingInfo.orEmpty(),
            media = media.orEmpty(),
            composition = composition,
            conclusion = Markdown.of(conclusion, _conclusion),
            conclusionCode = conclusionCode.orEmpty(),
            presentedForm = presentedForm.orEmpty(),
        )
    }

    companion object {
        /**
         * Inverse of toModel. Each wrapped primitive yields its raw value and its toElement()
         * form, and a null optional field gives null for both. Lists go through takeIf, so an
         * empty list is stored as null. For example, an empty note list becomes null here, and
         * toModel turns it back into an empty list, so empty and missing lists give the same
         * model.
         */
        fun fromModel(model: DiagnosticReport): DiagnosticReportSurrogate {
            // model.status is read without a null check, so _status always comes from
            // model.status, while status holds its code or null when the enumeration has no value.
            return DiagnosticReportSurrogate(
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
                basedOn = model.basedOn.takeIf { it.isNotEmpty() },
                status = model.status.value?.code,
                _status = model.status.toElement(),
                category = model.category.takeIf { it.isNotEmpty() },
                code = model.code,
                subject = model.subject,
                encounter = model.encounter,
                effective = model.effective,
                issued = model.issued?.value?.toString(),
                _issued = model.issued?.toElement(),
                performer = model.performer.takeIf { it.isNotEmpty() },
                resultsInterpreter = model.resultsInterpreter.takeIf { it.isNotEmpty() },
                specimen = model.specimen.takeIf { it.isNotEmpty() },
                result = model.result.takeIf { it.isNotEmpty() },
                note = model.note.takeIf { it.isNotEmpty() },
                study = model.study.takeIf { it.isNotEmpty() },
                supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
                media = model.media.takeIf { it.isNotEmpty() },
                composition = model.composition,
                conclusion = model.conclusion?.value,
                _conclusion = model.conclusion?.toElement(),
                conclusionCode = model.conclusionCode.takeIf { it.isNotEmpty() },
                presentedForm = model.presentedForm.takeIf { it.isNotEmpty() },
            )
        }
    }
}
