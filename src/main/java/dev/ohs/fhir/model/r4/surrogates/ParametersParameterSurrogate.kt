/*
 * Converts one Parameters.Parameter entry between the model and its JSON shape. The part list
 * holds nested parameters of the same type, decoded through ParametersParameterSerializer, so
 * nesting can go to any depth.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Parameters
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ParametersParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ParametersParameterValueSerializer
import kotlinx.serialization.Serializable

/**
 * value and resource are separate nullable properties. Neither is checked against the other here,
 * and both are passed through as they are.
 */
@Serializable
internal data class ParametersParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = ParametersParameterValueSerializer::class)
  var `value`: Parameters.Parameter.Value? = null,
  var resource: Resource? = null,
  var part: List<@Serializable(with = ParametersParameterSerializer::class) Parameters.Parameter>? = null,
) {
  /**
   * name is required: String.of(name, _name)!! throws NullPointerException when String.of returns
   * null for the pair. The full package name is needed because a bare String means kotlin.String.
   * An absent part list becomes empty.
   */
  fun toModel(): Parameters.Parameter =
    Parameters.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      `value` = `value`,
      resource = resource,
      part = part.orEmpty(),
    )

  companion object {
    // name is read without a safe call because the model holds it as non-null. An empty part list
    // becomes null.
    fun fromModel(model: Parameters.Parameter): ParametersParameterSurrogate =
      ParametersParameterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        `value` = model.`value`,
        resource = model.resource,
        part = model.part.takeIf { it.isNotEmpty() },
      )
  }
}
