/*
 * Converts an operation parameter's binding between the model and its JSON shape, splitting
 * strength and valueSet into value and Element halves.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.BindingStrength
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
   * Both fields are required. A missing strength key throws NullPointerException at strength!!,
   * and valueSet!! throws whenever Canonical.of returns null for the pair. strength is resolved
   * through BindingStrength.fromCode before being paired with _strength.
   */
  fun toModel(): OperationDefinition.Parameter.Binding =
    OperationDefinition.Parameter.Binding(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      strength = Enumeration.of(BindingStrength.fromCode(strength!!), _strength),
      valueSet = Canonical.of(valueSet, _valueSet)!!,
    )

  companion object {
    // model.strength and model.valueSet are read without safe calls. The enumeration's value is
    // nullable, and when it is null only _strength gets a value.
    fun fromModel(model: OperationDefinition.Parameter.Binding): OperationDefinitionParameterBindingSurrogate =
      OperationDefinitionParameterBindingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        strength = model.strength.value?.code,
        _strength = model.strength.toElement(),
        valueSet = model.valueSet.value,
        _valueSet = model.valueSet.toElement(),
      )
  }
}
