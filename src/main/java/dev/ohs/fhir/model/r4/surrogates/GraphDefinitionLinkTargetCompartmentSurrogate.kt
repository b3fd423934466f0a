/*
 * Converts a GraphDefinition link target compartment between the nested model type and a flat
 * serializable form, where each primitive travels as a raw value field plus an underscore-prefixed
 * Element field holding its id and extensions. toModel rebuilds the model from a decoded
 * surrogate, and fromModel builds the surrogate that gets encoded.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.GraphDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class GraphDefinitionLinkTargetCompartmentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var use: String? = null,
  var _use: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var rule: String? = null,
  var _rule: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, while use, code and rule must be present, since the
   * non-null assertion throws before fromCode is reached.
   */
  fun toModel(): GraphDefinition.Link.Target.Compartment =
    GraphDefinition.Link.Target.Compartment(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      use = Enumeration.of(GraphDefinition.GraphCompartmentUse.fromCode(use!!), _use),
      code = Enumeration.of(GraphDefinition.CompartmentType.fromCode(code!!), _code),
      rule = Enumeration.of(GraphDefinition.GraphCompartmentRule.fromCode(rule!!), _rule),
      expression = dev.ohs.fhir.model.r4.String.of(expression, _expression),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns them back into empty lists, so a
    // round trip keeps them equal.
    fun fromModel(model: GraphDefinition.Link.Target.Compartment) =
      GraphDefinitionLinkTargetCompartmentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        use = model.use.value?.code,
        _use = model.use.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        rule = model.rule.value?.code,
        _rule = model.rule.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
