/*
 * Converts a compartment definition resource between the in-memory model and a flat serializable
 * form in which each primitive is split into a plain value field and an underscore-prefixed
 * Element field. toModel merges each pair back into a typed wrapper, and fromModel splits the
 * wrappers again. Empty lists become null on the way out and empty lists on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CompartmentDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
data class CompartmentDefinitionResourceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var param: List<String?>? = null,
  var _param: List<Element?>? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var startParam: String? = null,
  var _startParam: Element? = null,
  var endParam: String? = null,
  var _endParam: Element? = null
) {
  /**
   * code must be non-null, because the double-bang throws otherwise. Lists that are null become
   * empty lists.
   */
  fun toModel(): CompartmentDefinition.Resource {
    return CompartmentDefinition.Resource(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(
        ResourceType.fromCode(code!!),
        _code
      ),
      // Values and their elements are paired by position; a missing side is padded with nulls.
      param = if (param != null || _param != null) {
        (param ?: _param!!.map { null })
          .zip(
            other = _param ?: param!!.map { null }
          ) { value, ext ->
            dev.ohs.fhir.model.r5.String.of(
              value = value,
              element = ext
            )!!
          }
      } else {
        // With neither param nor _param present, the model gets no params rather than a list of
        // empty wrappers.
        emptyList()
      },
      documentation = dev.ohs.fhir.model.r5.String.of(
        value = documentation,
        element = _documentation
      ),
      startParam = Uri.of(
        value = startParam,
        element = _startParam
      ),
      endParam = Uri.of(
        value = endParam,
        element = _endParam
      )
    )
  }

  companion object {
    /**
     * Each list is kept only if some entry is non-null. Null elements inside a kept _param become
     * empty Element objects so positions stay aligned: values ["a", null] with elements [null, e]
     * give param ["a", null] and _param [Element(), e].
     */
    fun fromModel(model: CompartmentDefinition.Resource) = CompartmentDefinitionResourceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      code = model.code.value?.code,
      _code = model.code.toElement(),
      param = model.param.map { it.value }.takeIf { it.any { it != null } },
      _param = model.param.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      documentation = model.documentation?.value,
      _documentation = model.documentation?.toElement(),
      startParam = model.startParam?.value,
      _startParam = model.startParam?.toElement(),
      endParam = model.endParam?.value,
      _endParam = model.endParam?.toElement()
    )
  }
}
