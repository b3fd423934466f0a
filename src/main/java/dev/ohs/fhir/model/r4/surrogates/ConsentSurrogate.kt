package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentPolicySerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentSourceSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentVerificationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Flat wire shape of Consent. Each primitive is split into a value field and a sibling field named
 * with a leading underscore, which holds that value's id and extensions, as FHIR JSON does for
 * primitives. Only scope has no default, so decoding fails when scope is absent; any other field
 * may be missing.
 */
@Serializable
data class ConsentSurrogate(
    // Logical id of this artifact
    var id: kotlin.String? = null,

    // Metadata about the resource
    @kotlinx.serialization.Serializable(with = MetaSerializer::class) var meta: dev.ohs.fhir.model.r4.Meta? = null,

    // A set of rules under which this content was created
    var implicitRules: kotlin.String? = null,

    // Extension for primitive: implicitRules
    var _implicitRules: dev.ohs.fhir.model.r4.Element? = null,

    // Language of the resource content
    var language: kotlin.String? = null,

    // Extension for primitive: language
    var _language: dev.ohs.fhir.model.r4.Element? = null,

    // Text summary of the resource, for human interpretation
    @kotlinx.serialization.Serializable(with = NarrativeSerializer::class) var text: dev.ohs.fhir.model.r4.Narrative? = null,

    // Contained, inline Resources
    var contained: kotlin.collections.List<dev.ohs.fhir.model.r4.Resource>? = null,

    // Additional Content defined by implementations
    var extension: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,

    // Extensions that cannot be ignored
    var modifierExtension: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,

    // Identifier for this record (external references)
    var identifier: kotlin.collections.List<@kotlinx.serialization.Serializable(with = IdentifierSerializer::class) dev.ohs.fhir.model.r4.Identifier>? = null,

    // Current state of the consent
    var status: kotlin.String? = null,

    // Extension for primitive: status
    var _status: dev.ohs.fhir.model.r4.Element? = null,

    // Which area this resource covers
    @kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class) var scope: dev.ohs.fhir.model.r4.CodeableConcept,

    // Classification of the consent statement - for indexing/retrieval
    var category: kotlin.collections.List<@kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class) dev.ohs.fhir.model.r4.CodeableConcept>? = null,

    // Who the consent applies to
    @kotlinx.serialization.Serializable(with = ReferenceSerializer::class) var patient: dev.ohs.fhir.model.r4.Reference? = null,

    // Fully executed date of the consent
    var dateTime: String? = null,

    // Extension for primitive: dateTime
    var _dateTime: dev.ohs.fhir.model.r4.Element? = null,

    // Who is agreeing to the policy and rules
    var performer: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ReferenceSerializer::class) dev.ohs.fhir.model.r4.Reference>? = null,

    // Custodian of the consent
    var organization: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ReferenceSerializer::class) dev.ohs.fhir.model.r4.Reference>? = null,

    // Source from which this consent is taken
    @kotlinx.serialization.Serializable(with = ConsentSourceSerializer::class) var source: dev.ohs.fhir.model.r4.Consent.Source? = null,

    // Policies covered by this consent
    var policy: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ConsentPolicySerializer::class) dev.ohs.fhir.model.r4.Consent.Policy>? = null,

    // Regulation that this consents to
    @kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class) var policyRule: dev.ohs.fhir.model.r4.CodeableConcept? = null,

    // Consent Verified by patient or family
    var verification: kotlin.collections.List<@kotlinx.serialization.Serializable(with = ConsentVerificationSerializer::class) dev.ohs.fhir.model.r4.Consent.Verification>? = null,

    // Constraints to the base Consent.policyRule/Consent.policy
    @kotlinx.serialization.Serializable(with = ConsentProvisionSerializer::class) var provision: dev.ohs.fhir.model.r4.Consent.Provision? = null,
) {
    // Builds the model, turning each absent list into an empty list and joining every primitive
    // value with its underscore element. The status must be present: the non-null assertion throws
    // NullPointerException when it is missing, before the code is looked up in ConsentState.
    // Absent implicitRules, language and dateTime values reach the of() factories as null,
    // alongside their elements.
    fun toModel(): Consent = Consent(
        id = this.id,
        meta = this.meta,
        implicitRules = Uri.of(this.implicitRules, this._implicitRules),
        language = Code.of(this.language, this._language),
        text = this.text,
        contained = this.contained ?: emptyList(),
        extension = this.extension ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        identifier = this.identifier ?: emptyList(),
        status = Enumeration.of(Consent.ConsentState.fromCode(this.status!!), this._status),
        scope = this.scope,
        category = this.category ?: emptyList(),
        patient = this.patient,
        dateTime = DateTime.of(FhirDateTime.fromString(this.dateTime), this._dateTime),
        performer = this.performer ?: emptyList(),
        organization = this.organization ?: emptyList(),
        source = this.source,
        policy = this.policy ?: emptyList(),
        policyRule = this.policyRule,
        verification = this.verification ?: emptyList(),
        provision = this.provision,
    )
    companion object {
        // Reverse of toModel. Empty lists become null, and toModel turns them back into empty
        // lists, so an empty list and an absent list end up the same after a round trip. Each
        // primitive is split again into its value and its element, and dateTime is written through
        // the toString of its value. The status wrapper is read without a null check because the
        // model always carries one, though the code inside it may still be null.
        fun fromModel(model: Consent): ConsentSurrogate = ConsentSurrogate(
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
            identifier = model.identifier.ifEmpty { null },
            status = model.status.value?.code,
            _status = model.status.toElement(),
            scope = model.scope,
            category = model.category.ifEmpty { null },
            patient = model.patient,
            dateTime = model.dateTime?.value?.toString(),
            _dateTime = model.dateTime?.toElement(),
            performer = model.performer.ifEmpty { null },
            organization = model.organization.ifEmpty { null },
            source = model.source,
            policy = model.policy.ifEmpty { null },
            policyRule = model.policyRule,
            verification = model.verification.ifEmpty { null },
            provision = model.provision,
        )
    }
}
