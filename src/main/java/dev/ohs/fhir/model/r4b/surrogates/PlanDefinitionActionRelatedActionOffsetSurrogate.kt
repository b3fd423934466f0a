/*
 * Flat serializable form of a related action's offset: one nullable field per Duration or Range
 * alternative, converted to and from the model's offset type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionRelatedActionOffsetSurrogate(
  @Serializable(with = DurationSerializer::class) var offsetDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var offsetRange: Range? = null,
) {
  /**
   * The !! makes decoding throw a NullPointerException whenever from returns null for these two
   * fields.
   */
  fun toModel(): PlanDefinition.Action.RelatedAction.Offset = PlanDefinition.Action.RelatedAction.Offset.from(offsetDuration, offsetRange)!!

  companion object {
    /**
     * A null from either as-call leaves that field null.
     */
    fun fromModel(model: PlanDefinition.Action.RelatedAction.Offset) = PlanDefinitionActionRelatedActionOffsetSurrogate(offsetDuration = model.asDuration()?.value, offsetRange = model.asRange()?.value)
  }
}
