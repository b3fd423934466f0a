/*
 * Converts a ParameterDefinition to and from a flat, kotlinx-serializable record in which each
 * primitive is held as two fields: its raw value and a matching underscore-prefixed Element.
 * fromModel splits each typed wrapper into that pair, and toModel joins each pair back through the
 * wrapper's of factory. An empty extension list is stored as null and read back as an empty list,
 * so the model always receives a list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import kotlinx.serialization.Serializable

@Serializable
data class ParameterDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var use: String? = null,
  var _use: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
) {
  /**
   * Needs use and type to be set, because both go through !! before their codes are mapped, so a
   * record missing either throws NullPointerException. The other fields may be null and are handed
   * to their factories unchanged.
   */
  fun toModel(): ParameterDefinition {
    return ParameterDefinition(
      id,
      extension ?: emptyList(),
      Code.of(
        name,
        _name,
      ),
      Enumeration.of(
        ParameterDefinition.OperationParameterUse.fromCode(
          use!!,
        ),
        _use,
      ),
      dev.ohs.fhir.model.r5.Integer.of(
        min,
        _min,
      ),
      dev.ohs.fhir.model.r5.String.of(
        max,
        _max,
      ),
      dev.ohs.fhir.model.r5.String.of(
        documentation,
        _documentation,
      ),
      Enumeration.of(
        FHIRTypes.fromCode(
          type!!,
        ),
        _type,
      ),
      Canonical.of(
        profile,
        _profile,
      ),
    )
  }

  companion object {
    /**
     * Reads use and type straight from the model and takes the code of each enum value, which is
     * null when the wrapper holds no value.
     */
    fun fromModel(model: ParameterDefinition): ParameterDefinitionSurrogate {
      return ParameterDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        use = model.use.value?.code,
        _use = model.use.toElement(),
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
      )
    }
  }
}
