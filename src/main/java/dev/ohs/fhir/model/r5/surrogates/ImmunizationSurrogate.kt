/*
 * Converts between the Immunization model and a flat, kotlinx-serializable shape in which each
 * primitive field is split into its raw value and a separate underscore-prefixed element field. A
 * serializer can decode into ImmunizationSurrogate and call toModel, or call fromModel before
 * encoding. Before encoding, fromModel turns empty lists into null and unpacks each wrapped
 * primitive. After decoding, toModel turns null lists back into empty lists and re-wraps each
 * value with its element. The vaccineCode, patient and occurrence parameters have no defaults, so
 * constructing or decoding a surrogate requires all three.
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
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [Immunization] that keeps primitive values and their elements in
 * separate fields.
 */
@Serializable
data class ImmunizationSurrogate(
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

    var statusReason: CodeableConcept? = null,

    var vaccineCode: CodeableConcept,

    var administeredProduct: CodeableReference? = null,

    var manufacturer: CodeableReference? = null,

    var lotNumber: String? = null,

    var _lotNumber: Element? = null,

    var expirationDate: String? = null,

    var _expirationDate: Element? = null,

    var patient: Reference,

    var encounter: Reference? = null,

    var supportingInformation: List<Reference>? = null,

    var occurrence: Immunization.Occurrence,

    var primarySource: Boolean? = null,

    var _primarySource: Element? = null,

    var informationSource: CodeableReference? = null,

    var location: Reference? = null,

    var site: CodeableConcept? = null,

    var route: CodeableConcept? = null,

    var doseQuantity: Quantity? = null,

    var performer: List<Immunization.Performer>? = null,

    var note: List<Annotation>? = null,

    var reason: List<CodeableReference>? = null,

    var isSubpotent: Boolean? = null,

    var _isSubpotent: Element? = null,

    var subpotentReason: List<CodeableConcept>? = null,

    var programEligibility: List<Immunization.ProgramEligibility>? = null,

    var fundingSource: CodeableConcept? = null,

    var reaction: List<Immunization.Reaction>? = null,

    var protocolApplied: List<Immunization.ProtocolApplied>? = null,
) {
    // Builds the model by pairing each split primitive with its element through the matching of
    // factory, such as Uri.of, Code.of or the model String.of and Boolean.of, while passing
    // complex values through unchanged. Any list left null becomes emptyList(), so the model never
    // receives a null list. The status value must be present: the !! on status throws a
    // NullPointerException when it is null, before fromCode or Enumeration.of run. The
    // expirationDate string is parsed with FhirDate.fromString and then wrapped by Date.of
    // together with _expirationDate. As an example, lotNumber "A1" with _lotNumber null is passed
    // to String.of("A1", null).
    fun toModel(): Immunization = Immunization(
        id = this@ImmunizationSurrogate.id,
        meta = this@ImmunizationSurrogate.meta,
        implicitRules = Uri.of(this.implicitRules, this._implicitRules),
        language = Code.of(this.language, this._language),
        text = this.text,
        contained =  this.contained ?: emptyList(),
        extension =  this.extension ?: emptyList(),
        modifierExtension =  this.modifierExtension ?: emptyList(),
        identifier =  this.identifier ?: emptyList(),
        basedOn =  this.basedOn ?: emptyList(),
        status = Enumeration.of(Immunization.ImmunizationStatusCodes.fromCode(this.status!!), this._status),
        statusReason = this.statusReason,
        vaccineCode = this.vaccineCode,
        administeredProduct = this.administeredProduct,
        manufacturer = this.manufacturer,
        lotNumber = dev.ohs.fhir.model.r5.String.of(this.lotNumber, this._lotNumber),
        expirationDate = Date.of(FhirDate.fromString(this.expirationDate), this._expirationDate),
        patient = this.patient,
        encounter = this.encounter,
        supportingInformation =  this.supportingInformation ?: emptyList(),
        occurrence = this.occurrence,
        primarySource = dev.ohs.fhir.model.r5.Boolean.of(this.primarySource, this._primarySource),
        informationSource = this.informationSource,
        location = this.location,
        site = this.site,
        route = this.route,
        doseQuantity = this.doseQuantity,
        performer =  this.performer ?: emptyList(),
        note =  this.note ?: emptyList(),
        reason =  this.reason ?: emptyList(),
        isSubpotent = dev.ohs.fhir.model.r5.Boolean.of(this.isSubpotent, this._isSubpotent),
        subpotentReason =  this.subpotentReason ?: emptyList(),
        programEligibility =  this.programEligibility ?: emptyList(),
        fundingSource = this.fundingSource,
        reaction =  this.reaction ?: emptyList(),
        protocolApplied =  this.protocolApplied ?: emptyList(),
    )
    // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
    // instance.
    companion object {
        // Flattens the model by reading value and toElement() from each optional primitive, using
        // safe calls so that an absent primitive leaves both fields null. Status is read without a
        // safe call on the wrapper itself, because model.status is accessed directly, but its code
        // is still null when the wrapped value is null. Each empty list is stored as null through
        // takeIf. For example, a note of emptyList() becomes null here, and toModel turns it back
        // into emptyList(), so emptiness survives the round trip. The expiration date is kept as
        // the string from toString(), which toModel later parses again with FhirDate.fromString.
        fun fromModel(model: Immunization): ImmunizationSurrogate = ImmunizationSurrogate(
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
            statusReason = model.statusReason,
            vaccineCode = model.vaccineCode,
            administeredProduct = model.administeredProduct,
            manufacturer = model.manufacturer,
            lotNumber = model.lotNumber?.value,
            _lotNumber = model.lotNumber?.toElement(),
            expirationDate = model.expirationDate?.value?.toString(),
            _expirationDate = model.expirationDate?.toElement(),
            patient = model.patient,
            encounter = model.encounter,
            supportingInformation = model.supportingInformation.takeIf { it.isNotEmpty() },
            occurrence = model.occurrence,
            primarySource = model.primarySource?.value,
            _primarySource = model.primarySource?.toElement(),
            informationSource = model.informationSource,
            location = model.location,
            site = model.site,
            route = model.route,
            doseQuantity = model.doseQuantity,
            performer = model.performer.takeIf { it.isNotEmpty() },
            note = model.note.takeIf { it.isNotEmpty() },
            reason = model.reason.takeIf { it.isNotEmpty() },
            isSubpotent = model.isSubpotent?.value,
            _isSubpotent = model.isSubpotent?.toElement(),
            subpotentReason = model.subpotentReason.takeIf { it.isNotEmpty() },
            programEligibility = model.programEligibility.takeIf { it.isNotEmpty() },
            fundingSource = model.fundingSource,
            reaction = model.reaction.takeIf { it.isNotEmpty() },
            protocolApplied = model.protocolApplied.takeIf { it.isNotEmpty() },
        )
    }
}
