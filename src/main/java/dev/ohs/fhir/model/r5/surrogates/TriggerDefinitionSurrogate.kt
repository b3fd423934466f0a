/*
 * Converts a TriggerDefinition to and from a flat, serializable shape for kotlinx.serialization.
 * Each primitive field is split into its raw value plus an underscore-prefixed Element carrying
 * that value's id and extensions. fromModel builds the surrogate before encoding, and toModel
 * rebuilds the model after decoding. Lists run empty-to-null on the way out and null-to-empty on
 * the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionTimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TriggerDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var subscriptionTopic: String? = null,
  var _subscriptionTopic: Element? = null,
  @Serializable(with = TriggerDefinitionTimingSerializer::class)
  var timing: TriggerDefinition.Timing? = null,
  var data: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
  @Serializable(with = ExpressionSerializer::class)
  var condition: Expression? = null,
) {
  /**
   * Requires type to be present: a null type makes the !! throw a NullPointerException. Its code
   * string is mapped through TriggerType.fromCode and paired with _type, while name and
   * subscriptionTopic are rebuilt from their value and Element pairs.
   */
  public fun toModel(): TriggerDefinition =
    TriggerDefinition(
      id = id,
      extension = extension ?: listOf(),
      type =
        Enumeration.of(
          TriggerDefinition.TriggerType.fromCode(type!!),
          _type,
        ),
      name =
        dev.ohs.fhir.model.r5.String.of(
          name,
          _name,
        ),
      code = code,
      subscriptionTopic =
        Canonical.of(
          subscriptionTopic,
          _subscriptionTopic,
        ),
      timing = timing,
      data = data ?: listOf(),
      condition = condition,
    )

  public companion object {
    // takeIf makes an empty extension or data list null, so an empty list and a missing one come
    // out the same way. toModel turns both back into empty lists.
    public fun fromModel(model: TriggerDefinition): TriggerDefinitionSurrogate =
      TriggerDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        code = model.code,
        subscriptionTopic = model.subscriptionTopic?.value,
        _subscriptionTopic = model.subscriptionTopic?.toElement(),
        timing = model.timing,
        data = model.data.takeIf { it.isNotEmpty() },
        condition = model.condition,
      )
  }
}
