/*
 * Converts a search parameter component between the domain model and a flat serializable form.
 * Each primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * joins each pair and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SearchParameter
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Lists here are nullable while the model's are not, and null and empty map to each other in both
 * directions.
 */
@Serializable
public data class SearchParameterComponentSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Defines how the part works together with the other components.
   */
  public var definition: kotlin.String? = null,
  public var _definition: Element? = null,
  /**
   * A sub-expression that defines how to extract values for this component from the output of
   * the main SearchParameter.expression.
   */
  public var expression: kotlin.String? = null,
  public var _expression: Element? = null,
) {
  /**
   * Rebuilds each primitive from its value and Element; the !! throws NullPointerException if a
   * factory returns null, so definition and expression are required.
   */
  public fun toModel(): SearchParameter.Component = SearchParameter.Component(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    definition = Canonical.of(value = definition, element = _definition)!!,
    expression = dev.ohs.fhir.model.r5.String.of(value = expression, element = _expression)!!,
  )

  public companion object {
    public fun fromModel(model: SearchParameter.Component): SearchParameterComponentSurrogate =
        SearchParameterComponentSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty {
        // An empty list becomes null, which toModel turns back into an empty list through orEmpty.
        null
      },
      modifierExtension = model.modifierExtension.ifEmpty {
        null
      },
      definition = model.definition.value,
      _definition = model.definition.toElement(),
      expression = model.expression.value,
      _expression = model.expression.toElement(),
    )
  }
}
