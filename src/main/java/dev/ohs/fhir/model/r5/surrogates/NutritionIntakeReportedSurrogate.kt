/*
 * Converts a NutritionIntake.Reported choice to and from flat serializable fields: a boolean value
 * with its companion Element, or a Reference.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionIntakeReportedSurrogate(
    var reportedBoolean: Boolean? = null,
    var _reportedBoolean: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var reportedReference: Reference? = null,
) {

    fun toModel(): NutritionIntake.Reported {
        // The non-null assertion throws if from returns null for the given pair of values.
        return NutritionIntake.Reported.from(
            dev.ohs.fhir.model.r5.Boolean.of(reportedBoolean, _reportedBoolean),
            reportedReference,
        )!!
    }

    companion object {
        fun fromModel(
            model: NutritionIntake.Reported,
        ): NutritionIntakeReportedSurrogate {
            // When asBoolean returns null, both boolean fields stay null; reportedReference is
            // filled separately from asReference.
            return model.asBoolean().let {
                NutritionIntakeReportedSurrogate(
                    reportedBoolean = it?.value?.value,
                    _reportedBoolean = it?.value?.toElement(),
                    reportedReference = model.asReference()?.value,
                )
            }
        }
    }
}
