/*
 * Holds the serialized form of an implementation guide definition parameter, with each primitive's
 * value and its underscore-prefixed Element kept as separate fields, and converts it to and from
 * the model type. toModel joins each pair back into one typed value, and fromModel splits them
 * apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * The code!! throws if no code was read, and the trailing !! throws if String.of returns null.
   * The code text is turned into the enum through GuideParameterCode.fromCode.
   */
  fun toModel(): ImplementationGuide.Definition.Parameter =
    ImplementationGuide.Definition.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(ImplementationGuide.GuideParameterCode.fromCode(code!!), _code),
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
    )

  companion object {
    // Empty extension lists become null here, and toModel turns null back into an empty list, so a
    // round trip keeps the same model.
    fun fromModel(model: ImplementationGuide.Definition.Parameter) =
      ImplementationGuideDefinitionParameterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
