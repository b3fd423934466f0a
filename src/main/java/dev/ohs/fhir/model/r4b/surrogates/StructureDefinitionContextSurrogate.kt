package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

// Serializable surrogate for StructureDefinition.Context.
@Serializable
data class StructureDefinitionContextSurrogate(
  // Unique id for inter-element referencing
  var id: String? = null,
  // Additional content defined by implementations
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // Extensions that cannot be ignored even if unrecognized
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // Code of the extension context type
  var type: String? = null,
  var _type: Element? = null, // Extension for primitive fields
  // Where the extension can be used in instances
  var expression: String? = null,
  var _expression: Element? = null, // Extension for primitive fields
) {
  /**
   * Throws NullPointerException when type is missing or String.of returns null, so a context
   * without both must fail here. Absent extension lists become empty lists.
   */
  fun toModel(): StructureDefinition.Context =
    StructureDefinition.Context(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      type =
        Enumeration.of(
          StructureDefinition.ExtensionContextType.fromCode(type!!),
          this._type,
        ),
      expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression)!!,
    )

  companion object {
    // Empty extension lists become null, so null and empty both round-trip to empty. Each
    // primitive splits into its value and a companion Element, as in type plus _type.
    fun fromModel(model: StructureDefinition.Context): StructureDefinitionContextSurrogate =
      StructureDefinitionContextSurrogate(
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
