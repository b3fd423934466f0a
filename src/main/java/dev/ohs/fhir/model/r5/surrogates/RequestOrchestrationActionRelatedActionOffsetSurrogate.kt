/*
 * Converts the related-action offset choice, a Duration or a Range, between the model and a
 * surrogate holding one nullable field per form. Neither form is a primitive, so no underscore
 * element fields are needed.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestOrchestrationActionRelatedActionOffsetSurrogate(
  @Serializable(with = DurationSerializer::class) var offsetDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var offsetRange: Range? = null,
) {
  fun toModel(): RequestOrchestration.Action.RelatedAction.Offset =
    RequestOrchestration.Action.RelatedAction.Offset.from(
      offsetDuration,
      offsetRange,
    )!!

  companion object {
    /**
     * Only the field matching the populated accessor gets a value; the other stays null because
     * its ?. chain stops at the null accessor result.
     */
    fun fromModel(model: RequestOrchestration.Action.RelatedAction.Offset): RequestOrchestrationActionRelatedActionOffsetSurrogate =
      RequestOrchestrationActionRelatedActionOffsetSurrogate(
        offsetDuration = model.asDuration()?.value,
        offsetRange = model.asRange()?.value,
      )
  }
}
