/*
 * Converts the collected value of a biologically derived product's collection between a flat
 * serializable form and the model's choice type. The flat form holds a date-time string, that
 * string's element data, and a period; toModel feeds all of them to the model, and fromModel
 * splits the model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class BiologicallyDerivedProductCollectionCollectedSurrogate(
  public var collectedDateTime: String? = null,
  public var _collectedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var collectedPeriod: Period? = null,
) {
  /**
   * Both alternatives go to Collected.from, and the !! throws a NullPointerException if from
   * returns null.
   */
  public fun toModel(): BiologicallyDerivedProduct.Collection.Collected =
      BiologicallyDerivedProduct.Collection.Collected.from(
          DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
          collectedPeriod,
      )!!

  public companion object {
    public fun fromModel(
      model: BiologicallyDerivedProduct.Collection.Collected,
    ): BiologicallyDerivedProductCollectionCollectedSurrogate {
      // Fields whose alternative the model does not hold come back from the safe calls as null.
      return BiologicallyDerivedProductCollectionCollectedSurrogate(
          model.asDateTime()?.value?.value?.toString(),
          model.asDateTime()?.value?.toElement(),
          model.asPeriod()?.value,
      )
    }
  }
}
