/*
 * Holds a serializable, flat form of a GraphDefinition link target compartment and converts it to
 * and from the model type. Each primitive is split into a raw value field and an
 * underscore-prefixed Element field that carries that value's own id and extensions. toModel joins
 * each pair back into an Enumeration or String, and fromModel splits them apart again. Empty
 * extension lists become null here, and toModel turns null back into an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that leaves out a key still decodes. Missing required
 * values only fail later, in toModel.
 */
@Serializable
internal data class GraphDefinitionLinkTargetCompartmentSurrogate(
  var id: String? = null,
  var extension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var use: String? = null,
  var _use: dev.ohs.fhir.model.r4b.Element? = null,
  var code: String? = null,
  var _code: dev.ohs.fhir.model.r4b.Element? = null,
  var rule: String? = null,
  var _rule: dev.ohs.fhir.model.r4b.Element? = null,
  var expression: String? = null,
  var _expression: dev.ohs.fhir.model.r4b.Element? = null,
  var description: String? = null,
  var _description: dev.ohs.fhir.model.r4b.Element? = null,
) {

  /**
   * Converts this [GraphDefinitionLinkTargetCompartmentSurrogate] instance into its corresponding
   * model representation.
   *
   * @return The created [dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target.Compartment] object.
   */
  fun toModel(): dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target.Compartment {
    // use, code and rule are required: the !! makes toModel throw a NullPointerException if any of
    // them is null. expression and description are optional and are passed through even when null.
    return dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target.Compartment(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      use =
        dev.ohs.fhir.model.r4b.Enumeration.of(
          dev.ohs.fhir.model.r4b.GraphDefinition.GraphCompartmentUse.fromCode(use!!),
          _use,
        ),
      code =
        dev.ohs.fhir.model.r4b.Enumeration.of(
          dev.ohs.fhir.model.r4b.GraphDefinition.CompartmentType.fromCode(code!!),
          _code,
        ),
      rule =
        dev.ohs.fhir.model.r4b.Enumeration.of(
          dev.ohs.fhir.model.r4b.GraphDefinition.GraphCompartmentRule.fromCode(rule!!),
          _rule,
        ),
      expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    )
  }

  /**
   * Holds the reverse conversion, so it can be called without an existing surrogate.
   */
  companion object {
    /**
     * Creates an instance of [GraphDefinitionLinkTargetCompartmentSurrogate] from a
     * [dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target.Compartment] model instance.
     *
     * @return The created [GraphDefinitionLinkTargetCompartmentSurrogate] object.
     */
    fun fromModel(
      model: dev.ohs.fhir.model.r4b.GraphDefinition.Link.Target.Compartment
    ): GraphDefinitionLinkTargetCompartmentSurrogate =
      with(model) {
        // Inside with(model), id, use, code and the other names refer to the model's properties,
        // not to this class's fields. For each enumeration, the code string and its Element are
        // read separately. A null enumeration value gives a null code, which toModel would then
        // reject.
        GraphDefinitionLinkTargetCompartmentSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          use = use.value?.code,
          _use = use.toElement(),
          code = code.value?.code,
          _code = code.toElement(),
          rule = rule.value?.code,
          _rule = rule.toElement(),
          expression = expression?.value,
          _expression = expression?.toElement(),
          description = description?.value,
          _description = description?.toElement(),
        )
      }
  }
}
