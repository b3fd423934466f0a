/*
 * Converts the PlanDefinition related-action offset choice to and from a serializable form with
 * one nullable field per variant, so each variant is written under its own property name.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionRelatedActionOffsetSurrogate(
  @Serializable(with = DurationSerializer::class)
  var offsetDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class)
  var offsetRange: Range? = null,
) {
  companion object {
    /**
     * Only the field matching the model's variant is set; the other stays null.
     */
    fun fromModel(model: PlanDefinition.Action.RelatedAction.Offset) = PlanDefinitionActionRelatedActionOffsetSurrogate(
      offsetDuration = model.asDuration()?.value,
      offsetRange = model.asRange()?.value,
    )
  }

  /**
   * The `!!` throws a NullPointerException whenever `from` returns null for the decoded pair of
   * fields.
   */
  fun toModel() =
    PlanDefinition.Action.RelatedAction.Offset.from(
      offsetDuration = offsetDuration,
      offsetRange = offsetRange,
    )!!
}
