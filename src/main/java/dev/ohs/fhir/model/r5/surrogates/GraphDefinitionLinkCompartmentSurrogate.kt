/*
 * Converts a graph definition link compartment between its model type and a flat, serializable
 * form. Each primitive is held as a raw string plus an underscore-prefixed Element sibling.
 * toModel joins each pair into one model value, and the companion's fromModel splits them back
 * apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so the serializer can leave out any absent key.
 */
@Serializable
public data class GraphDefinitionLinkCompartmentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var use: String? = null,
  public var _use: Element? = null,
  public var rule: String? = null,
  public var _rule: Element? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var expression: String? = null,
  public var _expression: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Optional expression and description pass through
   * String.of as they are.
   */
  public fun toModel(): GraphDefinition.Link.Compartment = GraphDefinition.Link.Compartment(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    use = Enumeration.of(use?.let {
      // If use, rule or code is null, the safe call yields null and the following !! throws
      // NullPointerException, so all three codes must be present.
      GraphDefinition.GraphCompartmentUse.fromCode(it) }!!, _use),
    rule = Enumeration.of(rule?.let { GraphDefinition.GraphCompartmentRule.fromCode(it) }!!,
        _rule),
    code = Enumeration.of(code?.let { GraphDefinition.CompartmentType.fromCode(it) }!!, _code),
    expression = dev.ohs.fhir.model.r5.String.of(expression, _expression),
    description = dev.ohs.fhir.model.r5.String.of(description, _description))

  public companion object {
    // Empty extension lists map back to null, the reverse of toModel's defaulting.
    public fun fromModel(model: GraphDefinition.Link.Compartment): GraphDefinitionLinkCompartmentSurrogate
        = GraphDefinitionLinkCompartmentSurrogate(id = model.id, extension =
        model.extension.ifEmpty { null }, modifierExtension =
        model.modifierExtension.ifEmpty { null }, use = model.use.value?.code, _use =
        model.use.toElement(), rule = model.rule.value?.code, _rule = model.rule.toElement(),
        code = model.code.value?.code, _code = model.code.toElement(), expression =
        model.expression?.value, _expression = model.expression?.toElement(), description =
        model.description?.value, _description = model.description?.toElement())
  }
}
