/*
 * Converts a StructureDefinition context between its model form and a flat serializable form, in
 * which each primitive is split into a raw value and an underscore-prefixed Element carrying that
 * value's id and extensions. toModel rebuilds the model, and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class StructureDefinitionContextSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var expression: String? = null,
  public var _expression: Element? = null,
) {
  /**
   * Both type and expression are required here: a missing type throws at type!!, and a null
   * extension list becomes an empty list.
   */
  public fun toModel(): StructureDefinition.Context {
    return StructureDefinition.Context(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = Enumeration.of(StructureDefinition.ExtensionContextType.fromCode(type!!), _type),
      expression = dev.ohs.fhir.model.r5.String.of(expression, _expression)!!,
    )
  }

  public companion object {
    /**
     * Empty extension lists become null, which reverses the empty-list default that toModel
     * applies.
     */
    public fun fromModel(model: StructureDefinition.Context): StructureDefinitionContextSurrogate {
      return StructureDefinitionContextSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        expression = model.expression.value,
        _expression = model.expression.toElement(),
      )
    }
  }
}
