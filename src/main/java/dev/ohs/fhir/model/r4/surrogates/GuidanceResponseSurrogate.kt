/*
 * Converts a GuidanceResponse to and from a flat serializable form whose properties match the
 * resource's JSON keys. Each primitive is split into a plain value property and an
 * underscore-prefixed Element, the FHIR JSON form for a primitive's id and extensions; the pair is
 * joined again when converting back. fromModel turns empty lists into null and toModel turns null
 * lists back into empty ones, so the model never holds null collections. Complex members pass
 * through unchanged and are encoded by the serializers named in their type annotations. Reading
 * goes decode then toModel; writing goes fromModel then encode.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.GuidanceResponse
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.GuidanceResponseModuleSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [GuidanceResponse].
 */
@Serializable
data class GuidanceResponseSurrogate(
    var id: String? = null,
    var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var requestIdentifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var module: @Serializable(with = GuidanceResponseModuleSerializer::class) GuidanceResponse.Module,
    var status: String? = null,
    var _status: Element? = null,
    var subject: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var encounter: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var occurrenceDateTime: String? = null,
    var _occurrenceDateTime: Element? = null,
    var performer: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
    var evaluationMessage: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var outputParameters: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var result: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var dataRequirement: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
) {
    // The factory sits in the companion so a surrogate can be built from a model without an
    // existing instance.
    companion object {
        /**
         * Optional primitives use safe calls, so an absent implicitRules, language or
         * occurrenceDateTime leaves both its value and its underscore Element null. status is
         * non-null in the model, so _status is always computed, but the status text is null when
         * the enumeration holds no value. occurrenceDateTime is written as its value's toString.
         * Lists go through ifEmpty, so a model with note = emptyList() gives note = null here,
         * while a one-item note list is kept as is.
         */
        fun fromModel(model: GuidanceResponse) = GuidanceResponseSurrogate(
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
            requestIdentifier = model.requestIdentifier,
            identifier = model.identifier.ifEmpty { null },
            module = model.module,
            status = model.status.value?.code,
            _status = model.status.toElement(),
            subject = model.subject,
            encounter = model.encounter,
            occurrenceDateTime = model.occurrenceDateTime?.value?.toString(),
            _occurrenceDateTime = model.occurrenceDateTime?.toElement(),
            performer = model.performer,
            reasonCode = model.reasonCode.ifEmpty { null },
            reasonReference = model.reasonReference.ifEmpty { null },
            note = model.note.ifEmpty { null },
            evaluationMessage = model.evaluationMessage.ifEmpty { null },
            outputParameters = model.outputParameters,
            result = model.result,
            dataRequirement = model.dataRequirement.ifEmpty { null },
        )
    }

    // The status text must be present: if decoded input has no status, status!! throws
    // NullPointerException before any GuidanceResponse is built. module has no default, so
    // decoding already requires it. Each primitive is rebuilt by passing its value and its Element
    // together to Uri.of, Code.of or DateTime.of. FhirDateTime.fromString gets occurrenceDateTime
    // even when it is null. Null lists become empty lists, so note = null gives note =
    // emptyList(), matching what fromModel collapsed. An empty list therefore comes back empty
    // after a round trip.
    fun toModel() = GuidanceResponse(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        requestIdentifier = requestIdentifier,
        identifier = identifier ?: emptyList(),
        module = module,
        status = Enumeration.of(
            GuidanceResponse.GuidanceResponseStatus.fromCode(status!!),
            _status
        ),
        subject = subject,
        encounter = encounter,
        occurrenceDateTime = DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
        performer = performer,
        reasonCode = reasonCode ?: emptyList(),
        reasonReference = reasonReference ?: emptyList(),
        note = note ?: emptyList(),
        evaluationMessage = evaluationMessage ?: emptyList(),
        outputParameters = outputParameters,
        result = result,
        dataRequirement = dataRequirement ?: emptyList(),
    )
}
