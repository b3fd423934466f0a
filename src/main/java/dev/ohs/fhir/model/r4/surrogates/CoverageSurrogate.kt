/*
 * Converts a Coverage model to and from a flat, serializable form for the model's serializer. Each
 * wrapped primitive in the model is split here into a raw value field and an underscore-named
 * Element field, and the two are joined again on the way back. Lists that are empty in the model
 * are stored as null and become empty lists again when read. fromModel builds the surrogate and
 * toModel rebuilds the model, so a model passed through both should come back with equal field
 * values.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every property has a null default except beneficiary, so any input that lacks beneficiary cannot
 * build this class. Each underscore-named field pairs with the plain field of the same name: the
 * plain field holds the raw value and the underscore field holds the Element that the model
 * wrapper gives back through toElement. status is nullable here even though toModel requires it.
 */
@Serializable
internal data class CoverageSurrogate(
    var id: kotlin.String? = null,
    var meta: Meta? = null,
    var implicitRules: kotlin.String? = null,
    var _implicitRules: Element? = null,
    var language: kotlin.String? = null,
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var identifier: List<Identifier>? = null,
    var status: kotlin.String? = null,
    var _status: Element? = null,
    var type: CodeableConcept? = null,
    var policyHolder: Reference? = null,
    var subscriber: Reference? = null,
    var subscriberId: kotlin.String? = null,
    var _subscriberId: Element? = null,
    var beneficiary: Reference,
    var dependent: kotlin.String? = null,
    var _dependent: Element? = null,
    var relationship: CodeableConcept? = null,
    var period: Period? = null,
    var payor: List<Reference>? = null,
    var `class`: List<Coverage.Class>? = null,
    var order: Int? = null,
    var _order: Element? = null,
    var network: kotlin.String? = null,
    var _network: Element? = null,
    var costToBeneficiary: List<Coverage.CostToBeneficiary>? = null,
    var subrogation: Boolean? = null,
    var _subrogation: Element? = null,
    var contract: List<Reference>? = null,
) {

    /**
     * Builds the model by passing each value and its Element to the matching of factory, such as
     * Uri, Code, PositiveInt or the model's String and Boolean. Null lists become empty lists, so
     * a null payor comes back as emptyList(). status is forced with !!, so a surrogate whose
     * status is null throws a NullPointerException here before fromCode runs.
     */
    fun toModel(): Coverage =
        Coverage(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier.orEmpty(),
            status = Enumeration.of(Coverage.FinancialResourceStatusCodes.fromCode(status!!), _status),
            type = type,
            policyHolder = policyHolder,
            subscriber = subscriber,
            subscriberId = dev.ohs.fhir.model.r4.String.of(subscriberId, _subscriberId),
            beneficiary = beneficiary,
            dependent = dev.ohs.fhir.model.r4.String.of(dependent, _dependent),
            relationship = relationship,
            period = period,
            payor = payor.orEmpty(),
            `class` = `class`.orEmpty(),
            order = PositiveInt.of(order, _order),
            network = dev.ohs.fhir.model.r4.String.of(network, _network),
            costToBeneficiary = costToBeneficiary.orEmpty(),
            subrogation = dev.ohs.fhir.model.r4.Boolean.of(subrogation, _subrogation),
            contract = contract.orEmpty()
        )

    /**
     * Holds the single factory that builds a surrogate from a model.
     */
    companion object {
        // Turns an optional wrapper into a pair of nulls when the wrapper is absent; otherwise it
        // copies the wrapper's value and its Element. takeIf turns an empty list into null, so a
        // model with no contract entries stores contract as null. status is read without a null
        // check because the model always has it, though its value may still be null.
        fun fromModel(model: Coverage): CoverageSurrogate =
            CoverageSurrogate(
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
                status = model.status.value?.code,
                _status = model.status.toElement(),
                type = model.type,
                policyHolder = model.policyHolder,
                subscriber = model.subscriber,
                subscriberId = model.subscriberId?.value,
                _subscriberId = model.subscriberId?.toElement(),
                beneficiary = model.beneficiary,
                dependent = model.dependent?.value,
                _dependent = model.dependent?.toElement(),
                relationship = model.relationship,
                period = model.period,
                payor = model.payor.takeIf { it.isNotEmpty() },
                `class` = model.`class`.takeIf { it.isNotEmpty() },
                order = model.order?.value,
                _order = model.order?.toElement(),
                network = model.network?.value,
                _network = model.network?.toElement(),
                costToBeneficiary = model.costToBeneficiary.takeIf { it.isNotEmpty() },
                subrogation = model.subrogation?.value,
                _subrogation = model.subrogation?.toElement(),
                contract = model.contract.takeIf { it.isNotEmpty() }
            )
    }
}
