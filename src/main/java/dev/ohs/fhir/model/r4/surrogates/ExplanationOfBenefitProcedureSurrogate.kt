/*
 * Converts an ExplanationOfBenefit procedure entry to and from a flat serializable form in which
 * each primitive value sits beside an Element field holding its id and extensions. The sequence
 * and date pairs are split apart in fromModel and joined again in toModel. List fields go to null
 * when empty and come back as empty lists, and the procedure field is passed through unchanged
 * under its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitProcedureProcedureSerializer

import kotlinx.serialization.Serializable

/**
 * Serializable form of [ExplanationOfBenefit.Procedure], with primitive values and their elements
 * kept as separate fields.
 *
 * @param procedure Specific clinical procedure
 */
@Serializable
internal data class ExplanationOfBenefitProcedureSurrogate(
    var id: String? = null,
    var extension: List<dev.ohs.fhir.model.r4.Extension>? = null,
    var modifierExtension: List<dev.ohs.fhir.model.r4.Extension>? = null,
    var sequence: Int? = null,
    var _sequence: dev.ohs.fhir.model.r4.Element? = null,
    var type: List<dev.ohs.fhir.model.r4.CodeableConcept>? = null,
    /** When the procedure was performed. */
    var date: String? = null,
    var _date: dev.ohs.fhir.model.r4.Element? = null,
    @Serializable(with = ExplanationOfBenefitProcedureProcedureSerializer::class)
    var procedure: ExplanationOfBenefit.Procedure.Procedure_2,
    var udi: List<dev.ohs.fhir.model.r4.Reference>? = null,
) {
    /**
     * Rebuilds the model by joining each value with its Element field. The !! on the sequence
     * throws if PositiveInt.of returns null, so a surrogate with neither sequence nor _sequence
     * cannot become a model.
     */
    fun toModel(): ExplanationOfBenefit.Procedure {
        return ExplanationOfBenefit.Procedure(
            id = this.id,
            extension = this.extension.orEmpty(),
            modifierExtension = this.modifierExtension.orEmpty(),
            sequence = PositiveInt.of(this.sequence, this._sequence)!!,
            type = this.type.orEmpty(),
            date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
            procedure = this.procedure,
            udi = this.udi.orEmpty(),
        )
    }

    companion object {
        // Empty lists in the model are left out of the surrogate.
        fun fromModel(model: ExplanationOfBenefit.Procedure): ExplanationOfBenefitProcedureSurrogate {
            // Splits the positive sequence into its raw Int and its Element, and turns the date
            // into text with toString. A missing date leaves both date and _date null. Lists
            // dropped here come back as empty lists through orEmpty in toModel.
            return ExplanationOfBenefitProcedureSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                sequence = model.sequence.value,
                _sequence = model.sequence.toElement(),
                type = model.type.ifEmpty { null },
                date = model.date?.value?.toString(),
                _date = model.date?.toElement(),
                procedure = model.procedure,
                udi = model.udi.ifEmpty { null },
            )
        }
    }
}
