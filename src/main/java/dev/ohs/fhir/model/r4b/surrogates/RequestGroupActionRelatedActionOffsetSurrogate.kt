/*
 * Converts a RequestGroup related-action offset to and from a flat serializable form with one
 * nullable field per alternative, duration or range, each encoded by its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestGroupActionRelatedActionOffsetSurrogate(
  @Serializable(DurationSerializer::class) var offsetDuration: Duration? = null,
  @Serializable(RangeSerializer::class) var offsetRange: Range? = null,
) {
  /**
   * The !! makes decoding throw a NullPointerException whenever Offset.from returns null for this
   * pair of fields.
   */
  fun toModel(): RequestGroup.Action.RelatedAction.Offset =
    RequestGroup.Action.RelatedAction.Offset.from(offsetDuration, offsetRange)!!

  companion object {
    fun fromModel(
      model: RequestGroup.Action.RelatedAction.Offset,
    ): RequestGroupActionRelatedActionOffsetSurrogate {
      // A null from asDuration or asRange leaves that field null in the surrogate.
      val duration = model.asDuration()
      val range = model.asRange()

      return RequestGroupActionRelatedActionOffsetSurrogate(
        duration?.value,
        range?.value,
      )
    }
  }
}
