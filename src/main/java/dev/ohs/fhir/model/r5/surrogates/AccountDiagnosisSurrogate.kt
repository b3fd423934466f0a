/*
 * Converts Account.Diagnosis to and from a flat serializable form that stores sequence,
 * dateOfDiagnosis and onAdmission each as a raw value plus an underscore-prefixed Element.
 * fromModel flattens the model, toModel rebuilds it, and lists are held as null when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.PositiveInt
import kotlinx.serialization.Serializable

/**
 * condition has no default, so input lacking it cannot be deserialized, while every other field
 * may be absent.
 */
@Serializable
data class AccountDiagnosisSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var sequence: Int? = null,
    var _sequence: Element? = null,
    var condition: CodeableReference,
    var dateOfDiagnosis: String? = null,
    var _dateOfDiagnosis: Element? = null,
    var type: List<CodeableConcept>? = null,
    var onAdmission: Boolean? = null,
    var _onAdmission: Element? = null,
    var packageCode: List<CodeableConcept>? = null,
) {

    /**
     * Absent lists come back as empty lists, and each raw value is recombined with its underscore
     * Element, with dateOfDiagnosis parsed from its string form first.
     */
    fun toModel(): Account.Diagnosis =
        dev.ohs.fhir.model.r5.Account.Diagnosis(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            sequence = PositiveInt.of(sequence, _sequence),
            condition = condition,
            dateOfDiagnosis = DateTime.of(FhirDateTime.fromString(dateOfDiagnosis), _dateOfDiagnosis),
            type = type ?: emptyList(),
            onAdmission = dev.ohs.fhir.model.r5.Boolean.of(onAdmission, _onAdmission),
            packageCode = packageCode ?: emptyList()
        )

    companion object {
        // Arguments are positional and must keep the constructor order; an empty extension list
        // becomes null here and returns as an empty list through toModel.
        fun fromModel(model: Account.Diagnosis) = AccountDiagnosisSurrogate(
            model.id,
            model.extension.ifEmpty { null },
            model.modifierExtension.ifEmpty { null },
            model.sequence?.value,
            model.sequence?.toElement(),
            model.condition,
            model.dateOfDiagnosis?.value?.toString(),
            model.dateOfDiagnosis?.toElement(),
            model.type.ifEmpty { null },
            model.onAdmission?.value,
            model.onAdmission?.toElement(),
            model.packageCode.ifEmpty { null },
        )
    }
}
