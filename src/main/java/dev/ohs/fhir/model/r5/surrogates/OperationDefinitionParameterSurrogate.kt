/*
 * Converts an OperationDefinition.Parameter to and from a flat serializable shape in which every
 * primitive is stored as a bare value plus a parallel `_`-prefixed Element. fromModel fills that
 * shape from the model, and toModel rebuilds the model from it. Repeating primitives (scope,
 * allowedType, targetProfile) travel as two index-aligned lists, one of values and one of
 * elements. Nested parts such as binding, referencedFrom and part are passed through unchanged.
 * Empty model lists become null here, and null lists become empty lists on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import dev.ohs.fhir.model.r5.terminologies.SearchParamType

import kotlinx.serialization.Serializable

/**
 * Serializable form of [OperationDefinition.Parameter], with each primitive split into its value and
 * its `_`-prefixed element.
 */
@Serializable
data class OperationDefinitionParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var use: String? = null,
  var _use: Element? = null,
  var scope: List<String?>? = null,
  var _scope: List<Element?>? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var allowedType: List<String?>? = null,
  var _allowedType: List<Element?>? = null,
  var targetProfile: List<String?>? = null,
  var _targetProfile: List<Element?>? = null,
  var searchType: String? = null,
  var _searchType: Element? = null,
  var binding: OperationDefinition.Parameter.Binding? = null,
  var referencedFrom: List<OperationDefinition.Parameter.ReferencedFrom>? = null,
  var part: List<OperationDefinition.Parameter>? = null,
) {
  /**
   * Builds the model, throwing a NullPointerException when name, use, min or max cannot be built,
   * or when a scope or allowedType entry has no code. For each repeating field, whichever list of
   * the pair is missing is replaced by nulls of the other's size before zipping. For example,
   * scope = ["instance"] with _scope null gives one Enumeration with a null element. type and
   * searchType are built only when their value is present, so _type or _searchType alone is
   * dropped.
   */
  fun toModel(): OperationDefinition.Parameter =
    OperationDefinition.Parameter(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = Code.of(name, _name)!!,
      use = Enumeration.of(OperationDefinition.OperationParameterUse.fromCode(use!!), _use),
      scope =
        if (scope == null && _scope == null) emptyList()
        else
          (scope ?: List(_scope!!.size) { null })
            .zip(_scope ?: List(scope!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(
                OperationDefinition.OperationParameterScope.fromCode(value!!),
                element,
              )
            }
            .toList(),
      min = dev.ohs.fhir.model.r5.Integer.of(min, _min)!!,
      max = dev.ohs.fhir.model.r5.String.of(max, _max)!!,
      documentation = Markdown.of(documentation, _documentation),
      type = type?.let { Enumeration.of(FHIRTypes.fromCode(it), _type) },
      allowedType =
        if (allowedType == null && _allowedType == null) emptyList()
        else
          (allowedType ?: List(_allowedType!!.size) { null })
            .zip(_allowedType ?: List(allowedType!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(FHIRTypes.fromCode(value!!), element)
            }
            .toList(),
      targetProfile =
        if (targetProfile == null && _targetProfile == null) emptyList()
        else
          (targetProfile ?: List(_targetProfile!!.size) { null })
            .zip(_targetProfile ?: List(targetProfile!!.size) { null })
            .map { (value, element) ->
              Canonical.of(value, element)!!
            }
            .toList(),
      searchType = searchType?.let { Enumeration.of(SearchParamType.fromCode(it), _searchType) },
      binding = binding,
      referencedFrom = referencedFrom ?: emptyList(),
      part = part ?: emptyList(),
    )

  /**
   * Holds the model-to-surrogate direction so it can be called without an instance.
   */
  companion object {
    // Empty model lists map to null so they are left out of the serialized form. A repeating value
    // list becomes null when every entry's value is null. Its element list becomes null when every
    // element is null; otherwise each null element is replaced by an empty Element() to keep index
    // i aligned with value i. For example, with two scopes where only the second has an element,
    // _scope is [Element(), thatElement].
    fun fromModel(
      model: OperationDefinition.Parameter,
    ): OperationDefinitionParameterSurrogate =
      OperationDefinitionParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        use = model.use.value?.code,
        _use = model.use.toElement(),
        scope = model.scope.map { it.value?.code }.toList().let { if (it.all { it == null }) null else it },
        _scope =
          model.scope
            .map { it.toElement() }
            .let { if (it.all { it == null }) null else it.map { it ?: Element() }.toList() },
        min = model.min.value,
        _min = model.min.toElement(),
        max = model.max.value,
        _max = model.max.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        allowedType =
          model.allowedType
            .map { it.value?.code }
            .toList()
            .let { if (it.all { it == null }) null else it },
        _allowedType =
          model.allowedType
            .map { it.toElement() }
            .let { if (it.all { it == null }) null else it.map { it ?: Element() }.toList() },
        targetProfile =
          model.targetProfile
            .map { it.value }
            .toList()
            .let { if (it.all { it == null }) null else it },
        _targetProfile =
          model.targetProfile
            .map { it.toElement() }
            .let { if (it.all { it == null }) null else it.map { it ?: Element() }.toList() },
        searchType = model.searchType?.value?.code,
        _searchType = model.searchType?.toElement(),
        binding = model.binding,
        referencedFrom = model.referencedFrom.ifEmpty { null },
        part = model.part.ifEmpty { null },
      )
  }
}
