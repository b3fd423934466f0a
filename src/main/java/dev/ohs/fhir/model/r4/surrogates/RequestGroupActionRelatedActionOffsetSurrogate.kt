/*
 * Converts a related action's offset, either a Duration or a Range, between the model and a
 * two-field surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestGroupActionRelatedActionOffsetSurrogate(
  @Serializable(with = DurationSerializer::class)
  var offsetDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class)
  var offsetRange: Range? = null,
) {
  /**
   * Both fields are passed to Offset.from, and the !! throws NullPointerException if from returns
   * null.
   */
  fun toModel(): RequestGroup.Action.RelatedAction.Offset =
    RequestGroup.Action.RelatedAction.Offset.from(
      offsetDuration,
      offsetRange,
    )!!

  companion object {
    /**
     * Each field takes whatever its as accessor returns, or null.
     */
    fun fromModel(model: RequestGroup.Action.RelatedAction.Offset): RequestGroupActionRelatedActionOffsetSurrogate =
      RequestGroupActionRelatedActionOffsetSurrogate(
        offsetDuration = model.asDuration()?.value,
        offsetRange = model.asRange()?.value,
      )
  }
}
