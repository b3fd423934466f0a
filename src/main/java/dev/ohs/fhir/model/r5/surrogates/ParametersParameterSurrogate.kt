/*
 * Converts Parameters.Parameter to and from a flat serializable form, where the name is held as a
 * raw string plus its separate element in _name. After decoding, toModel builds the model; before
 * encoding, fromModel builds the surrogate. The list fields are null here whenever the model's
 * lists are empty, and an absent list becomes empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Parameters
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ParametersParameterSerializer
import dev.ohs.fhir.model.r5.serializers.ParametersParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ParametersParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = ParametersParameterValueSerializer::class)
  var value: Parameters.Parameter.Value? = null,
  var resource: Resource? = null,
  var part: List<@Serializable(with = ParametersParameterSerializer::class) Parameters.Parameter>? = null
) {
  /**
   * The name is rebuilt by passing both the string and its element to String.of. The !! throws a
   * NullPointerException if that call returns null.
   */
  fun toModel(): Parameters.Parameter =
    Parameters.Parameter(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name =
        dev.ohs.fhir.model.r5.String.of(
          value = name,
          element = _name
        )!!,
      value = value,
      resource = resource,
      part = part ?: listOf()
    )

  companion object {
    // Reverses toModel: it splits the name into its value and toElement(), and maps each empty
    // list to null.
    fun fromModel(model: Parameters.Parameter) =
      ParametersParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        value = model.value,
        resource = model.resource,
        part = model.part.ifEmpty { null }
      )
  }
}
