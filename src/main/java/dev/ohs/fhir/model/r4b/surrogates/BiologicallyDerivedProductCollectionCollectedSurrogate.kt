/*
 * Maps the collected-time choice of a product collection, either a dateTime with its Element or a
 * Period, to and from the JSON fields collectedDateTime, `_collectedDateTime` and collectedPeriod.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class BiologicallyDerivedProductCollectionCollectedSurrogate(
  var collectedDateTime: String? = null,
  var _collectedDateTime: Element? = null,
  var collectedPeriod: Period? = null,
) {
  /**
   * The dateTime text is parsed by FhirDateTime.fromString and wrapped as a DateTime before from
   * picks the variant; the `!!` throws if from returns null.
   */
  fun toModel(): BiologicallyDerivedProduct.Collection.Collected = BiologicallyDerivedProduct.Collection.Collected.from(
    DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
    collectedPeriod,
  )!!

  companion object {
    /**
     * Each as…() result is read through `?.`, so the variant the model does not hold leaves its
     * fields null.
     */
    fun fromModel(model: BiologicallyDerivedProduct.Collection.Collected): BiologicallyDerivedProductCollectionCollectedSurrogate = BiologicallyDerivedProductCollectionCollectedSurrogate(
      collectedDateTime = model.asDateTime()?.value?.value?.toString(),
      _collectedDateTime = model.asDateTime()?.value?.toElement(),
      collectedPeriod = model.asPeriod()?.value,
    )
  }
}
