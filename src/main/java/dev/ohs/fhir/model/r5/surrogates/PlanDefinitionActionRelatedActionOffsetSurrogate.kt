/*
 * Holds the related action offset choice as two nullable fields, a Duration or a Range, each
 * written with its own named serializer. toModel passes both fields to Offset.from, and fromModel
 * fills only the field that matches the variant the model holds.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionRelatedActionOffsetSurrogate(
  @Serializable(with = DurationSerializer::class) var offsetDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var offsetRange: Range? = null,
) {
  /**
   * A null result from `from` becomes a NullPointerException through `!!`.
   */
  fun toModel(): PlanDefinition.Action.RelatedAction.Offset =
    PlanDefinition.Action.RelatedAction.Offset.from(
      offsetDuration,
      offsetRange,
    )!!

  companion object {
    fun fromModel(model: PlanDefinition.Action.RelatedAction.Offset): PlanDefinitionActionRelatedActionOffsetSurrogate =
      PlanDefinitionActionRelatedActionOffsetSurrogate(
        offsetDuration = model.asDuration()?.value,
        offsetRange = model.asRange()?.value,
      )
  }
}
