/*
 * Converts a biologically derived product's processing time choice between its model form and a
 * flat serializable shape with one field per choice type. toModel rebuilds the choice from these
 * fields, and fromModel splits a choice back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date-time string and its extension element are separate fields, the latter serialized as
 * _timeDateTime.
 */
@Serializable
public data class BiologicallyDerivedProductProcessingTimeSurrogate(
  public var timeDateTime: String? = null,
  @SerialName(value = "_timeDateTime") public var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var timePeriod: Period? = null,
) {
  /**
   * The non-null assertion throws if from returns null.
   */
  public fun toModel(): BiologicallyDerivedProduct.Processing.Time =
      BiologicallyDerivedProduct.Processing.Time.from(
          timeDateTime = DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
          timePeriod = timePeriod,
      )!!

  public companion object {
    public
        /**
         * Only the fields matching the model's current choice are set, and the rest stay null.
         */
        fun fromModel(model: BiologicallyDerivedProduct.Processing.Time):
            BiologicallyDerivedProductProcessingTimeSurrogate =
        BiologicallyDerivedProductProcessingTimeSurrogate(
            timeDateTime = model.asDateTime()?.value?.value?.toString(),
            _timeDateTime = model.asDateTime()?.value?.toElement(),
            timePeriod = model.asPeriod()?.value,
        )
  }
}
