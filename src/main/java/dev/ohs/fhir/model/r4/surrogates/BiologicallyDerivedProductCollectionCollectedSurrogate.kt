/*
 * Converts the collected choice of a biologically derived product collection, which is either a
 * date-time or a Period, to and from a pair of optional surrogate fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BiologicallyDerivedProductCollectionCollectedSurrogate(
  var collectedDateTime: String? = null,
  var _collectedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var collectedPeriod: Period? = null,
) {
  /**
   * Parses collectedDateTime with FhirDateTime.fromString, offers both candidates to
   * Collected.from and asserts the result. Input for which from returns null throws
   * NullPointerException.
   */
  fun toModel(): BiologicallyDerivedProduct.Collection.Collected =
    BiologicallyDerivedProduct.Collection.Collected.from(
      DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
      collectedPeriod,
    )!!

  companion object {
    /**
     * Fills each field from the accessor for its own variant.
     */
    fun fromModel(model: BiologicallyDerivedProduct.Collection.Collected): BiologicallyDerivedProductCollectionCollectedSurrogate =
      BiologicallyDerivedProductCollectionCollectedSurrogate(
        collectedDateTime = model.asDateTime()?.value?.value?.toString(),
        _collectedDateTime = model.asDateTime()?.value?.toElement(),
        collectedPeriod = model.asPeriod()?.value,
      )
  }
}
