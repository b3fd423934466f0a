/*
 * Converts an implementation guide definition parameter between its serialized form and the model
 * type. Each primitive is split into a plain value plus an underscore-prefixed Element, following
 * FHIR's JSON convention: toModel merges each pair back into one model value and fromModel splits
 * them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var code: String? = null,
  @SerialName("_code") var _code: Element? = null,
  var value: String? = null,
  @SerialName("_value") var _value: Element? = null
) {

  /**
   * Both fields are required: a missing code fails the code!! assertion, and a null result from
   * String.of fails its !! assertion, each throwing NullPointerException.
   */
  fun toModel(): ImplementationGuide.Definition.Parameter {
    return ImplementationGuide.Definition.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code =
        Enumeration.of(
          ImplementationGuide.GuideParameterCode.fromCode(code!!),
          _code,
        ),
      value = dev.ohs.fhir.model.r4.String.of(value, _value)!!
    )
  }

  companion object {
    fun fromModel(
      model: ImplementationGuide.Definition.Parameter,
    ): ImplementationGuideDefinitionParameterSurrogate {
      // Empty extension lists become null here, and toModel turns null back into an empty list, so
      // lists survive a round trip. A code enumeration without a value yields a null code while
      // _code keeps its element data.
      return ImplementationGuideDefinitionParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        value = model.value.value,
        _value = model.value.toElement()
      )
    }
  }
}
