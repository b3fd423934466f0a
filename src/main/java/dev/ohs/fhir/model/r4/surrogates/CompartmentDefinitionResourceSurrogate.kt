/*
 * Converts a compartment definition resource entry between its serializable JSON shape and the
 * model class. Each primitive's value sits in a plain field, and its id and extensions sit in a
 * matching underscore-prefixed Element field. toModel merges each pair into one typed value, and
 * fromModel splits it back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CompartmentDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
public data class CompartmentDefinitionResourceSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var code: String? = null,
    public var _code: Element? = null,
    public var param: List<String?>? = null,
    public var _param: List<Element>? = null,
    public var documentation: String? = null,
    public var _documentation: Element? = null,
) {
  /**
   * code must be non-null, or the !! throws.
   */
  public fun toModel(): CompartmentDefinition.Resource {
    return CompartmentDefinition.Resource(
        id,
        extension ?: listOf(),
        modifierExtension ?: listOf(),
        code = Enumeration.of(ResourceType.fromCode(code!!), _code),
        param = if (param == null && _param == null) listOf()
        else {
          // Missing side of the value/element pair is padded with nulls before zipping
          val __value = param ?: _param!!.map { null }
          // For example, param ["a","b"] with no _param gives the pairs ("a",null) and ("b",null).
          // If both lists are present, zip stops at the shorter one.
          val __list = _param ?: param!!.map { null }
          __value
              .zip(__list)
              .map {
                dev.ohs.fhir.model.r4.String.of(
                    it.first,
                    it.second,
                )!!
              }
        },
        documentation = dev.ohs.fhir.model.r4.String.of(documentation, _documentation),
    )
  }

  public companion object {
    /**
     * Empty lists become null. A param list is kept only if some entry is non-null, and null
     * element entries become Element() so positions stay aligned with param.
     */
    public fun fromModel(model: CompartmentDefinition.Resource): CompartmentDefinitionResourceSurrogate {
      return CompartmentDefinitionResourceSurrogate(
          model.id,
          model.extension.ifEmpty { null },
          model.modifierExtension.ifEmpty { null },
          code = with(model.code) { value?.code },
          _code = model.code.toElement(),
          param = model.param.map { it.value }.takeIf { it.any { it != null } },
          _param = model.param.map { it.toElement() }.takeIf { it.any { it != null } }
              ?.map { it ?: Element() },
          documentation = with(model.documentation) { this?.value },
          _documentation = model.documentation?.toElement(),
      )
    }
  }
}
