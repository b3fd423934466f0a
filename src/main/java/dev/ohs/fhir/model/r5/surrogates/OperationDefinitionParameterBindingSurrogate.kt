/*
 * Converts an operation definition parameter's binding between JSON and
 * OperationDefinition.Parameter.Binding. strength and valueSet are non-null in the model. toModel
 * enforces them with !!, and fromModel reads them without null-safe calls.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.BindingStrength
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
   * strength!! throws a NullPointerException when the JSON had no strength, before
   * BindingStrength.fromCode runs. valueSet goes through Canonical.of and then !!, so a null
   * result there also throws.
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
    // Empty extension lists become null. The strength code is read with value?.code, so an
    // Enumeration holding no value leaves strength null, which toModel would reject.
    fun fromModel(model: OperationDefinition.Parameter.Binding): OperationDefinitionParameterBindingSurrogate =
      OperationDefinitionParameterBindingSurrogate(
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
