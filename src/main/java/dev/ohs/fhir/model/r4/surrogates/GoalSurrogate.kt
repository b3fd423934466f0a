/*
 * Converts a FHIR R4 Goal to and from a flat, serializable form that matches the FHIR JSON layout.
 * In that layout, each primitive such as language or statusDate appears twice: once as a plain
 * value and once as an underscore-prefixed Element that carries its id and extensions.
 * GoalSurrogate holds both halves. toModel rebuilds the typed wrappers from those pairs. fromModel
 * splits the wrappers back into pairs and turns empty lists into null, so a round trip returns
 * empty lists rather than nulls.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Goal
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r4.serializers.GoalTargetSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only description and subject have no default, so decoding fails when either is absent. Every
 * other field may be missing. Complex fields and list elements name their own serializer through
 * the annotations.
 */
@Serializable
data class GoalSurrogate(
    var id: String? = null,
    @Serializable(MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var lifecycleStatus: String? = null,
    var _lifecycleStatus: Element? = null,
    @Serializable(CodeableConceptSerializer::class)
    var achievementStatus: CodeableConcept? = null,
    var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(CodeableConceptSerializer::class)
    var priority: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class)
    var description: CodeableConcept,
    @Serializable(ReferenceSerializer::class)
    var subject: Reference,
    @Serializable(GoalStartSerializer::class)
    var start: Goal.Start? = null,
    var target: List<@Serializable(GoalTargetSerializer::class) Goal.Target>? = null,
    var statusDate: String? = null,
    var _statusDate: Element? = null,
    var statusReason: String? = null,
    var _statusReason: Element? = null,
    @Serializable(ReferenceSerializer::class)
    var expressedBy: Reference? = null,
    var addresses: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
    var outcomeCode: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
    var outcomeReference: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
) {

    // Each value and underscore Element pair is merged by the matching wrapper's of function, for
    // example Code.of for language and Date.of for statusDate. A null list becomes an empty list,
    // so extension = null yields an empty extension list on the Goal. lifecycleStatus has no
    // fallback: a null there throws NullPointerException before Goal is built. A present code such
    // as "active" passes through GoalLifecycleStatus.fromCode and is wrapped together with
    // _lifecycleStatus. statusDate is parsed with FhirDate.fromString before wrapping.
    // statusReason uses the model's own String type, written with its full package name so it is
    // not confused with kotlin.String.
    fun toModel(): Goal = Goal(
        id = id,
        meta = meta,
        implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
        language = Code.of(value = language, element = _language),
        text = text,
        contained = contained ?: listOf(),
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        identifier = identifier ?: listOf(),
        lifecycleStatus = Enumeration.of(
            value = Goal.GoalLifecycleStatus.fromCode(lifecycleStatus!!),
            element = _lifecycleStatus,
        ),
        achievementStatus = achievementStatus,
        category = category ?: listOf(),
        priority = priority,
        description = description,
        subject = subject,
        start = start,
        target = target ?: listOf(),
        statusDate = Date.of(
            value = FhirDate.fromString(statusDate),
            element = _statusDate,
        ),
        statusReason = dev.ohs.fhir.model.r4.String.of(value = statusReason, element = _statusReason),
        expressedBy = expressedBy,
        addresses = addresses ?: listOf(),
        note = note ?: listOf(),
        outcomeCode = outcomeCode ?: listOf(),
        outcomeReference = outcomeReference ?: listOf(),
    )

    // Holds the model-to-surrogate direction, so callers can build a surrogate without first
    // having an instance.
    companion object {

        // Does the reverse of toModel, field by field. Each optional primitive gives its raw value
        // and its toElement() result, and both stay null when the wrapper is null. lifecycleStatus
        // is read without a safe call because the Goal always has one, but its code can still be
        // null when only the Element part is set. statusDate is written back as text through
        // toString. takeIf maps an empty list to null, so a Goal whose note list is empty gives
        // note = null here, and toModel turns that back into an empty list.
        fun fromModel(model: Goal): GoalSurrogate =
            GoalSurrogate(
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
                lifecycleStatus = model.lifecycleStatus.value?.code,
                _lifecycleStatus = model.lifecycleStatus.toElement(),
                achievementStatus = model.achievementStatus,
                category = model.category.takeIf { it.isNotEmpty() },
                priority = model.priority,
                description = model.description,
                subject = model.subject,
                start = model.start,
                target = model.target.takeIf { it.isNotEmpty() },
                statusDate = model.statusDate?.value?.toString(),
                _statusDate = model.statusDate?.toElement(),
                statusReason = model.statusReason?.value,
                _statusReason = model.statusReason?.toElement(),
                expressedBy = model.expressedBy,
                addresses = model.addresses.takeIf { it.isNotEmpty() },
                note = model.note.takeIf { it.isNotEmpty() },
                outcomeCode = model.outcomeCode.takeIf { it.isNotEmpty() },
                outcomeReference = model.outcomeReference.takeIf { it.isNotEmpty() },
            )
    }
}
