/*
 * Converts a StructureDefinition.Context to and from a flat serializable form in which each
 * primitive value and its Element metadata travel as separate fields, like FHIR JSON's
 * underscore-prefixed siblings. toModel rebuilds the context and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StructureDefinitionContextSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null
) {
  /**
   * Absent extension lists become empty lists; a null type makes the !! throw a
   * NullPointerException, and expression must produce a non-null String.
   */
  fun toModel() = StructureDefinition.Context(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    type = Enumeration.of(StructureDefinition.ExtensionContextType.fromCode(type!!), _type),
    expression = dev.ohs.fhir.model.r4.String.of(expression, _expression)!!
  )

  companion object {
    // Empty extension lists become null, which toModel turns back into empty lists, so a round
    // trip keeps them empty.
    fun fromModel(model: StructureDefinition.Context): StructureDefinitionContextSurrogate = StructureDefinitionContextSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      expression = model.expression.value,
      _expression = model.expression.toElement()
    )
  }
}
