/*
 * Converts an ImplementationGuide definition parameter to and from a flat serializable form, where
 * the string value is split into a primitive value and a companion _value element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: Coding,
  var value: String? = null,
  var _value: Element? = null,
) {

  /**
   * Rebuilds the String from value and _value; if String.of returns null, the !! throws a
   * NullPointerException.
   */
  fun toModel(): ImplementationGuide.Definition.Parameter =
    ImplementationGuide.Definition.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )

  companion object {
    fun fromModel(
      model: ImplementationGuide.Definition.Parameter
    ): ImplementationGuideDefinitionParameterSurrogate =
      with(model) {
        ImplementationGuideDefinitionParameterSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          code = code,
          value = this@with.value.value,
          _value = this@with.value.toElement(),
        )
      }
  }
}
