/*
 * Converts an operation parameter's value-set binding between its serialized shape and the
 * OperationDefinition.Parameter.Binding model. Each primitive is split into a plain value field
 * and an underscore-prefixed Element that carries that value's own id and extensions. toModel
 * merges each pair back together, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.BindingStrength
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationDefinitionParameterBindingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var strength: String? = null,
  var _strength: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
) {
  /**
   * Absent extension lists become empty lists. A missing strength string, or a Canonical.of call
   * that returns null for valueSet, makes the `!!` throw a NullPointerException.
   */
  fun toModel(): OperationDefinition.Parameter.Binding {
    return OperationDefinition.Parameter.Binding(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      strength =
        Enumeration.of(
          value = BindingStrength.fromCode(strength!!),
          element = _strength,
        ),
      valueSet = Canonical.of(value = valueSet, element = _valueSet)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, reversing toModel's defaulting. strength keeps only the
     * enum's code, or null when the enumeration has no value.
     */
    fun fromModel(model: OperationDefinition.Parameter.Binding): OperationDefinitionParameterBindingSurrogate {
      return OperationDefinitionParameterBindingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        strength = model.strength.value?.code,
        _strength = model.strength.toElement(),
        valueSet = model.valueSet.value,
        _valueSet = model.valueSet.toElement(),
      )
    }
  }
}
