/*
 * Converts the shelf-life storage period choice between its model form and a flat serializable
 * shape, which holds it either as a Duration or as a string value plus its element data.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate(
  @Serializable(with = DurationSerializer::class) var periodDuration: Duration? = null,
  var periodString: String? = null,
  var _periodString: Element? = null,
) {
  /**
   * Rebuilds the choice through from, combining the string value and its element into one String;
   * the !! throws if from returns null.
   */
  fun toModel() =
      PackagedProductDefinition.Package.ShelfLifeStorage.Period.from(
          periodDuration,
          dev.ohs.fhir.model.r4b.String.of(periodString, _periodString),
      )!!

  companion object {
    /**
     * asDuration and asString are each checked; when one is null, its fields stay null, so a
     * Duration model leaves both string fields empty.
     */
    fun fromModel(model: PackagedProductDefinition.Package.ShelfLifeStorage.Period) =
        PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate(
            model.asDuration()?.value,
            model.asString()?.value?.value,
            model.asString()?.value?.toElement(),
        )
  }
}
