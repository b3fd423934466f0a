/*
 * Converts a TriggerDefinition to and from a flat serializable form, where each primitive field is
 * split into a plain value and an underscore-prefixed Element that holds that primitive's id and
 * extensions. A decoded surrogate becomes the model through toModel, and a model is flattened
 * through fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TriggerDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class TriggerDefinitionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var timing: TriggerDefinition.Timing? = null,
  var data: List<DataRequirement>? = null,
  var condition: Expression? = null,
) {
  /**
   * Rebuilds the model by pairing each value with its Element. Missing lists become empty lists,
   * and a null type throws NullPointerException.
   */
  fun toModel(): TriggerDefinition {
    return TriggerDefinition(
      id = id,
      extension = extension.orEmpty(),
      type = Enumeration.of(TriggerDefinition.TriggerType.fromCode(type!!), _type),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      timing = timing,
      data = data.orEmpty(),
      condition = condition,
    )
  }

  companion object {
    /**
     * Reverses toModel: empty lists become null, and a null name leaves both name and _name null.
     */
    fun fromModel(model: TriggerDefinition): TriggerDefinitionSurrogate {
      return TriggerDefinitionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        timing = model.timing,
        data = model.data.ifEmpty { null },
        condition = model.condition,
      )
    }
  }
}
