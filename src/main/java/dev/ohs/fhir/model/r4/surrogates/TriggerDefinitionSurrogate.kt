/*
 * Converts a TriggerDefinition model to and from a flat serializable shape in which each primitive
 * field is split into a raw value and an underscore-prefixed Element built by toElement().
 * fromModel fills the surrogate from the model, and toModel rebuilds the model, so a field added
 * to one must be mirrored in the other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TriggerDefinitionTimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TriggerDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  // Timing of the event (if this is a periodic trigger).
  @Serializable(with = TriggerDefinitionTimingSerializer::class)
  var timing: TriggerDefinition.Timing? = null,
  // Triggering data of the event (multiple = 'and').
  var data: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
  // Whether the event triggers (boolean expression).
  @Serializable(with = ExpressionSerializer::class) var condition: Expression? = null,
) {


  companion object {
    /**
     * Empty extension and data lists become null here, and toModel turns null back into an empty
     * list, so an empty list and a missing list give the same model.
     */
    fun fromModel(model: TriggerDefinition): TriggerDefinitionSurrogate =
      with(model) {
        TriggerDefinitionSurrogate(
          id = id,
          extension = extension.takeIf { element -> element.isNotEmpty() },
          type = type.value?.code,
          _type = type.toElement(),
          name = name?.value,
          _name = name?.toElement(),
          timing = timing,
          data = data.takeIf { element -> element.isNotEmpty() },
          condition = condition,
        )
      }
  }

  /**
   * The type!! call throws NullPointerException when the decoded input carried no type, so type is
   * required, while name may be null and is still passed with _name to String.of.
   */
  fun toModel(): TriggerDefinition = TriggerDefinition(
    id = id,
    extension = extension ?: listOf(),
    type = Enumeration.of(TriggerDefinition.TriggerType.fromCode(type!!), _type),
    name = dev.ohs.fhir.model.r4.String.of(name, _name),
    timing = timing,
    data = data ?: listOf(),
    condition = condition,
  )



}
