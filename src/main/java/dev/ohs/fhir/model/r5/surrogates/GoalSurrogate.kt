/*
 * Converts a Goal model to and from a flat serializable shape whose properties line up with the
 * JSON fields of a FHIR Goal. Each primitive element travels as two properties: a plain value and
 * an underscore-prefixed Element that carries its id and extensions. fromModel splits each
 * primitive into that pair, and toModel joins the pair back through the model types' of factories.
 * Complex members pass through unchanged and are encoded by the per-type serializers named in the
 * annotations. Lists become null when empty on the way out and empty again on the way in, so the
 * Goal built here never holds a null list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only description and subject lack defaults, so kotlinx.serialization rejects input missing
 * either of them while any other field may be absent. lifecycleStatus is nullable here but toModel
 * still demands it, so a document without it decodes into this class and fails only at conversion.
 */
@Serializable
internal data class GoalSurrogate (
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
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var lifecycleStatus: String? = null,
    var _lifecycleStatus: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var achievementStatus: CodeableConcept? = null,
    var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var continuous: Boolean? = null,
    var _continuous: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class) var description: CodeableConcept,
    @Serializable(with = ReferenceSerializer::class) var subject: Reference,
    @Serializable(with = GoalStartSerializer::class) var start: Goal.Start? = null,
    var target: List<@Serializable(with = GoalTargetSerializer::class) Goal.Target>? = null,
    var statusDate: String? = null,
    var _statusDate: Element? = null,
    var statusReason: String? = null,
    var _statusReason: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var source: Reference? = null,
    var addresses: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
    var outcome: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
) {

    // Builds the Goal positionally, so argument order must match Goal's constructor exactly.
    // lifecycleStatus!! throws a NullPointerException when the field was absent, before fromCode
    // runs. The fully qualified Boolean and String name the FHIR types, since the bare names in
    // this class mean Kotlin's own. For example, continuous = true with _continuous = null reaches
    // the model as Boolean.of(true, null), and each list left null by decoding becomes empty
    // through orEmpty.
    fun toModel() =
        Goal(
            id,
            meta,
            Uri.of(implicitRules, _implicitRules),
            Code.of(language, _language),
            text,
            contained.orEmpty(),
            extension.orEmpty(),
            modifierExtension.orEmpty(),
            identifier.orEmpty(),
            Enumeration.of(Goal.GoalLifecycleStatus.fromCode(lifecycleStatus!!), _lifecycleStatus),
            achievementStatus,
            category.orEmpty(),
            dev.ohs.fhir.model.r5.Boolean.of(continuous, _continuous),
            priority,
            description,
            subject,
            start,
            target.orEmpty(),
            Date.of(FhirDate.fromString(statusDate), _statusDate),
            dev.ohs.fhir.model.r5.String.of(statusReason, _statusReason),
            source,
            addresses.orEmpty(),
            note.orEmpty(),
            outcome.orEmpty(),
        )

    companion object {
        // Splits each primitive with value and toElement. Unlike the other primitives,
        // lifecycleStatus is read without a null check, and its enum is stored as its code string
        // so toModel can map it back through fromCode. takeIf turns an empty list into null, so
        // the field stays at its default. For example, a Goal with no notes yields note = null,
        // and toModel restores an empty list. statusDate is written with the FhirDate's toString
        // and read back by FhirDate.fromString, so those two must agree on the text form.
        fun fromModel(model: Goal) =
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
                continuous = model.continuous?.value,
                _continuous = model.continuous?.toElement(),
                priority = model.priority,
                description = model.description,
                subject = model.subject,
                start = model.start,
                target = model.target.takeIf { it.isNotEmpty() },
                statusDate = model.statusDate?.value?.toString(),
                _statusDate = model.statusDate?.toElement(),
                statusReason = model.statusReason?.value,
                _statusReason = model.statusReason?.toElement(),
                source = model.source,
                addresses = model.addresses.takeIf { it.isNotEmpty() },
                note = model.note.takeIf { it.isNotEmpty() },
                outcome = model.outcome.takeIf { it.isNotEmpty() },
            )
    }
}
