/*
 * Converts between the Coverage model and a flat, serializable shape that mirrors FHIR JSON, where
 * each primitive is split into a value field and an underscore-prefixed Element holding its id and
 * extensions. Decoding fills CoverageSurrogate, and toModel then joins each pair back into one
 * typed primitive and turns absent lists into empty ones. Encoding runs the other way: fromModel
 * splits each primitive into its pair and turns empty lists into null. The surrogate holds no
 * state beyond the fields of a single resource.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null except beneficiary, so any input that lacks beneficiary cannot be
 * decoded into this class. The value and underscore fields are independent, so an element may
 * carry extensions while its value is null.
 */
@Serializable
internal data class CoverageSurrogate(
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
    var `status`: String? = null,
    var _status: Element? = null,
    var kind: String? = null,
    var _kind: Element? = null,
    var paymentBy: List<Coverage.PaymentBy>? = null,
    var type: CodeableConcept? = null,
    var policyHolder: Reference? = null,
    var subscriber: Reference? = null,
    var subscriberId: List<Identifier>? = null,
    var beneficiary: Reference,
    var dependent: String? = null,
    var _dependent: Element? = null,
    var relationship: CodeableConcept? = null,
    var period: Period? = null,
    var insurer: Reference? = null,
    @SerialName("class")
    var `class`: List<Coverage.Class>? = null,
    var order: Int? = null,
    var _order: Element? = null,
    var network: String? = null,
    var _network: Element? = null,
    var costToBeneficiary: List<Coverage.CostToBeneficiary>? = null,
    var subrogation: Boolean? = null,
    var _subrogation: Element? = null,
    var contract: List<Reference>? = null,
    var insurancePlan: Reference? = null,
) {
    /**
     * Each value field is joined with its underscore partner through the matching primitive type's
     * of factory; for example, dependent "A1" with _dependent holding one extension is passed
     * together to String.of. A null list becomes emptyList(), so the model never sees null
     * collections. The fully qualified String and Boolean names are needed because kotlin.String
     * and kotlin.Boolean are already in scope.
     */
    fun toModel(): Coverage {
        // status and kind are unwrapped with !!, so toModel throws NullPointerException when
        // either is null. The code strings are turned into enum values by fromCode before being
        // wrapped in an Enumeration with their Element.
        return Coverage(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            identifier = identifier ?: emptyList(),
            status = Enumeration.of(Coverage.FinancialResourceStatusCodes.fromCode(status!!), _status),
            kind = Enumeration.of(Coverage.Kind.fromCode(kind!!), _kind),
            paymentBy = paymentBy ?: emptyList(),
            type = type,
            policyHolder = policyHolder,
            subscriber = subscriber,
            subscriberId = subscriberId ?: emptyList(),
            beneficiary = beneficiary,
            dependent = dev.ohs.fhir.model.r5.String.of(dependent, _dependent),
            relationship = relationship,
            period = period,
            insurer = insurer,
            `class` = `class` ?: emptyList(),
            order = PositiveInt.of(order, _order),
            network = dev.ohs.fhir.model.r5.String.of(network, _network),
            costToBeneficiary = costToBeneficiary ?: emptyList(),
            subrogation = dev.ohs.fhir.model.r5.Boolean.of(subrogation, _subrogation),
            contract = contract ?: emptyList(),
            insurancePlan = insurancePlan,
        )
    }

    /**
     * fromModel is the only path here that builds a surrogate from a model, so it is kept in the
     * companion object rather than as a model method.
     */
    companion object {
        /**
         * Each primitive is split with ?.value and ?.toElement(), so a missing optional field
         * leaves both halves null. ifEmpty { null } turns an empty list into null; for example, no
         * identifiers gives identifier = null. status and kind are never null on the model, but
         * their inner value may be, so the code field can be null while its Element is still set.
         */
        fun fromModel(model: Coverage): CoverageSurrogate {
            return CoverageSurrogate(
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
                kind = model.kind.value?.code,
                _kind = model.kind.toElement(),
                paymentBy = model.paymentBy.ifEmpty { null },
                type = model.type,
                policyHolder = model.policyHolder,
                subscriber = model.subscriber,
                subscriberId = model.subscriberId.ifEmpty { null },
                beneficiary = model.beneficiary,
                dependent = model.dependent?.value,
                _dependent = model.dependent?.toElement(),
                relationship = model.relationship,
                period = model.period,
                insurer = model.insurer,
                `class` = model.`class`.ifEmpty { null },
                order = model.order?.value,
                _order = model.order?.toElement(),
                network = model.network?.value,
                _network = model.network?.toElement(),
                costToBeneficiary = model.costToBeneficiary.ifEmpty { null },
                subrogation = model.subrogation?.value,
                _subrogation = model.subrogation?.toElement(),
                contract = model.contract.ifEmpty { null },
                insurancePlan = model.insurancePlan,
            )
        }
    }
}
