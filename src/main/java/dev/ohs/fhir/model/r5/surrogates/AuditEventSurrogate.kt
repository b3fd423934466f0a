/*
 * Holds an AuditEvent in its serialized shape, where each primitive is split into a plain value
 * field and an underscore-prefixed Element that carries that value's id and extensions. toModel
 * folds each pair back into one typed model value, and fromModel splits them again. Between the
 * two shapes, a null list in this class stands for an empty list in the model, so either shape can
 * be built from the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventOccurredSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventSourceSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field but code and source has a null default, so any other key can be missing from the
 * input; code and source have no default, so decoding fails when either is absent.
 */
@Serializable
public data class AuditEventSurrogate(
    public var id: String? = null,
    public var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
    public var implicitRules: String? = null,
    public var `_implicitRules`: Element? = null,
    public var language: String? = null,
    public var `_language`: Element? = null,
    public var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
    public var contained: List<Resource>? = null,
    public var extension: List<
        @Serializable(with = ExtensionSerializer::class) Extension
    >? = null,
    public var modifierExtension: List<
        @Serializable(with = ExtensionSerializer::class) Extension
    >? = null,
    public var category: List<
        @Serializable(with = CodeableConceptSerializer::class) CodeableConcept
    >? = null,
    public var code: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
    public var action: String? = null,
    public var `_action`: Element? = null,
    public var severity: String? = null,
    public var `_severity`: Element? = null,
    public var occurred: @Serializable(with = AuditEventOccurredSerializer::class)
    AuditEvent.Occurred? = null,
    public var recorded: String? = null,
    public var `_recorded`: Element? = null,
    public var outcome: @Serializable(with = AuditEventOutcomeSerializer::class)
    AuditEvent.Outcome? = null,
    public var authorization: List<
        @Serializable(with = CodeableConceptSerializer::class) CodeableConcept
    >? = null,
    public var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var patient: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    public var encounter: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    public var agent: List<
        @Serializable(with = AuditEventAgentSerializer::class) AuditEvent.Agent
    >? = null,
    public var source: @Serializable(with = AuditEventSourceSerializer::class)
    AuditEvent.Source,
    public var entity: List<
        @Serializable(with = AuditEventEntitySerializer::class) AuditEvent.Entity
    >? = null,
) {
    /**
     * Builds the model by passing each value string and its Element to a typed factory (Uri.of,
     * Code.of, Enumeration.of, Instant.of), and by turning each null list into an empty one. The
     * !! on recorded throws a NullPointerException whenever Instant.of returns null, so a
     * surrogate whose recorded pair yields no Instant cannot be converted.
     */
    public fun toModel(): AuditEvent =
        AuditEvent(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, `_implicitRules`),
            language = Code.of(language, `_language`),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            category = category.orEmpty(),
            code = code,
            action =
                if (action == null && `_action` == null) {
                    // The Enumeration is built only when action or `_action` is present, so an
                    // event with neither keeps a null action. For example, action "C" with no
                    // `_action` leads to Enumeration.of(fromCode("C"), null). Severity is built
                    // differently: only the severity string is checked.
                    null
                } else {
                    // A `_action` without a code string gives an action with a null value.
                    Enumeration.of(action?.let { AuditEvent.AuditEventAction.fromCode(it) }, `_action`)
                },
            severity =
                severity?.let {
                    // A `_severity` without a code string gives a null severity.
                    Enumeration.of(AuditEvent.AuditEventSeverity.fromCode(it), `_severity`)
                },
            occurred = occurred,
            recorded = Instant.of(FhirDateTime.fromString(recorded), `_recorded`)!!,
            outcome = outcome,
            authorization = authorization.orEmpty(),
            basedOn = basedOn.orEmpty(),
            patient = patient,
            encounter = encounter,
            agent = agent.orEmpty(),
            source = source,
            entity = entity.orEmpty(),
        )

    /**
     * The companion gives the reverse conversion, so callers can build a surrogate without holding
     * an instance.
     */
    public companion object {
        // Splits each typed model value into its raw part (value, or value.code for enumerations)
        // and its Element part from toElement(). Each empty list becomes null, which matches the
        // class defaults; a model with an empty category gives a null category, and toModel turns
        // that back into an empty list. recorded is written with toString() and read back in
        // toModel through FhirDateTime.fromString, so the two conversions depend on that string
        // form matching.
        public fun fromModel(model: AuditEvent): AuditEventSurrogate =
            AuditEventSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                `_implicitRules` = model.implicitRules?.toElement(),
                language = model.language?.value,
                `_language` = model.language?.toElement(),
                text = model.text,
                contained = model.contained.takeUnless { it.isEmpty() },
                extension = model.extension.takeUnless { it.isEmpty() },
                modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
                category = model.category.takeUnless { it.isEmpty() },
                code = model.code,
                action = model.action?.value?.code,
                `_action` = model.action?.toElement(),
                severity = model.severity?.value?.code,
                `_severity` = model.severity?.toElement(),
                occurred = model.occurred,
                recorded = model.recorded.value?.toString(),
                `_recorded` = model.recorded.toElement(),
                outcome = model.outcome,
                authorization = model.authorization.takeUnless { it.isEmpty() },
                basedOn = model.basedOn.takeUnless { it.isEmpty() },
                patient = model.patient,
                encounter = model.encounter,
                agent = model.agent.takeUnless { it.isEmpty() },
                source = model.source,
                entity = model.entity.takeUnless { it.isEmpty() },
            )
    }
}
